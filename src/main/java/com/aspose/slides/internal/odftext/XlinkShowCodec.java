package com.aspose.slides.internal.odftext;

/**
 * Codes of the xlink:show values: 0 stands for an absent attribute, 1 and up for the values in
 * the order of NAMES.
 */
public final class XlinkShowCodec
{
    private static final String[] NAMES = { "new", "replace", "embed", "other", "none" };

    private XlinkShowCodec()
    {
    }

    /** The code of a value; a value that xlink:show does not allow throws. */
    public static int parse(String value)
    {
        for (int i = 0; i < NAMES.length; i++)
        {
            if (NAMES[i].equals(value))
            {
                return i + 1;
            }
        }
        throw new com.aspose.slides.exceptions.ArgumentException("Unknown xlink:show value: " + value);
    }

    /** The value of a code; 0 and unknown codes give null. */
    public static String format(int code)
    {
        return code >= 1 && code <= NAMES.length ? NAMES[code - 1] : null;
    }
}
