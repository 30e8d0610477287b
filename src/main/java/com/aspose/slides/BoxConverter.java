package com.aspose.slides;

import com.aspose.slides.internal.odf.Box;

/**
 * Converts a box (m:box) to and from a math box. The properties element is kept as read, so only
 * the base is converted, as for bars and grouping characters.
 */
class BoxConverter
{
    public static MathBox readBox(Box source, MathReadContext context)
    {
        return new MathBox(MathElementConverter.readElement(source.getBase(), context));
    }

    public static void writeBox(MathBox box, Box target, PptxSerializationContext context)
    {
        MathElementConverter.writeElement(target.getBase(), box.getBase(), context);
    }
}
