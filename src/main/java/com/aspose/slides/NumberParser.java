package com.aspose.slides;

import com.aspose.slides.ms.System.FloatChecks;

/**
 * Reads the text of a cell as a number, the way a formula uses text where it wants a number.
 */
final class NumberParser
{
    private NumberParser()
    {
    }

    /**
     * The number the text stands for, or null when it is not a number. The document gives no
     * culture of its own, so the text is read in the invariant culture: surrounding spaces, a
     * sign, thousands separators, a decimal point and an exponent are allowed.
     */
    static Double parse(String text, DocumentContext context)
    {
        double[] result = new double[1];
        if (!FloatChecks.tryParse(text, result))
            return null;
        return Double.valueOf(result[0]);
    }
}
