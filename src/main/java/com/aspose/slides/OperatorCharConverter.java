package com.aspose.slides;

import com.aspose.slides.internal.odf.CharElement2;

/**
 * Converts the operator character of an n-ary operator (m:chr) between its element and the
 * character the operator keeps. Without m:chr the operator is the integral sign, the first of the
 * integral characters (see MathElementBase), as the schema defaults it.
 */
final class OperatorCharConverter
{
    private static final char DEFAULT_OPERATOR = '\u222B';

    private OperatorCharConverter()
    {
    }

    /**
     * A null element gives the integral sign; otherwise its character (0 for an empty m:val).
     */
    static char fromRecord(CharElement2 element)
    {
        return element == null ? DEFAULT_OPERATOR : element.getValue();
    }

    /**
     * An element holding the character; every operator is written, the default one too.
     */
    static CharElement2 toRecord(char operator)
    {
        CharElement2 element = new CharElement2();
        element.setValue(operator);
        return element;
    }
}
