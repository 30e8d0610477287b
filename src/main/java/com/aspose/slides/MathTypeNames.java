package com.aspose.slides;

/**
 * The tag name a math run item is written under (without its namespace prefix).
 */
final class MathTypeNames
{
    private MathTypeNames()
    {
    }

    /**
     * "t" for a text item.
     */
    public static String getTypeName(MathTextNode node)
    {
        return "t";
    }
}
