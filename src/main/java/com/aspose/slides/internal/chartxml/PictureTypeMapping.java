package com.aspose.slides.internal.chartxml;

import com.aspose.slides.internal.util.FormatNameTable;

/**
 * The picture type of a chart wall (how a picture fill is laid on it) and its value in the
 * c:pictureFormat element of the wall's picture options: 0 stretch, 1 stack, 2 stack and scale,
 * in the order the wall describes them; -1 stands for none.
 */
public final class PictureTypeMapping
{
    private static final FormatNameTable names = new FormatNameTable("stretch", "stack", "stackScale");

    /** Reads the val attribute of c:pictureFormat. */
    public static final Parser parser = new Parser();

    private PictureTypeMapping()
    {
    }

    /** The val attribute for the picture type. */
    public static String toXmlValue(int pictureType)
    {
        return names.nameOf(pictureType);
    }

    /**
     * Turns the val attribute of c:pictureFormat into a picture type.
     */
    public static final class Parser
    {
        private Parser()
        {
        }

        /** The picture type the value names, -1 for a value that names none. */
        public int parse(String value)
        {
            return names.indexOf(value);
        }
    }
}
