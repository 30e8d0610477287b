package com.aspose.slides;

/**
 * Converts the m:val strings of math properties to the codes the math elements keep, and back.
 * Paragraph justification: 1 left, 2 right, 3 center, 4 centerGroup (the default), in the order
 * the m:jc values are listed. Fraction type: 1 bar (the default, a stacked fraction with a bar),
 * 2 lin (linear), 3 skw (skewed), 4 noBar (stacked without a bar), as the fraction layouts read
 * them. Justification of an array or matrix on its base line (m:baseJc): 1 top, 2 center, 3 bottom;
 * alignment of matrix columns (m:mcJc): 1 left, 2 center, 3 right; both numbered in the order the
 * m:val values are listed, 0 meaning not set. The script and style of a math run (m:scr, m:sty;
 * RunStyle's baseline and size) count from 1 in the order their m:val values are listed: roman (the
 * default), script, fraktur, double-struck, sans-serif, monospace; p, b, i (the default), bi.
 */
final class MathJustificationConverter
{
    private static final String[] JUSTIFICATIONS = { "left", "right", "center", "centerGroup" };
    private static final String[] FRACTION_TYPES = { "bar", "lin", "skw", "noBar" };
    private static final String[] BASE_JUSTIFICATIONS = { "top", "center", "bottom" };
    private static final String[] COLUMN_ALIGNMENTS = { "left", "center", "right" };
    private static final String[] SCRIPTS = { "roman", "script", "fraktur", "double-struck", "sans-serif", "monospace" };
    private static final String[] STYLES = { "p", "b", "i", "bi" };

    private MathJustificationConverter()
    {
    }

    /**
     * An unknown or absent value gives 4, centerGroup.
     */
    public static int toJustification(String value)
    {
        int code = indexOf(JUSTIFICATIONS, value);
        return code < 0 ? 4 : code + 1;
    }

    /**
     * A code outside 1 to 4 gives centerGroup.
     */
    public static String fromJustification(int justification)
    {
        return justification >= 1 && justification <= JUSTIFICATIONS.length
                ? JUSTIFICATIONS[justification - 1] : JUSTIFICATIONS[3];
    }

    /**
     * An unknown or absent value gives 1, bar.
     */
    public static int parseFractionType(String value)
    {
        int code = indexOf(FRACTION_TYPES, value);
        return code < 0 ? 1 : code + 1;
    }

    /**
     * A code outside 1 to 4 gives bar.
     */
    public static String formatFractionType(int fractionType)
    {
        return fractionType >= 1 && fractionType <= FRACTION_TYPES.length
                ? FRACTION_TYPES[fractionType - 1] : FRACTION_TYPES[0];
    }

    /**
     * An unknown or absent value gives 0, not set.
     */
    public static int fromNativeJustification(String value)
    {
        return indexOf(BASE_JUSTIFICATIONS, value) + 1;
    }

    /**
     * A code outside 1 to 3 gives center.
     */
    public static String toNativeJustification(int justification)
    {
        return justification >= 1 && justification <= BASE_JUSTIFICATIONS.length
                ? BASE_JUSTIFICATIONS[justification - 1] : BASE_JUSTIFICATIONS[1];
    }

    /**
     * An unknown or absent value gives 0, not set.
     */
    public static int toColumnAlignment(String value)
    {
        return indexOf(COLUMN_ALIGNMENTS, value) + 1;
    }

    /**
     * A code outside 1 to 3 gives center.
     */
    public static String toNativeColumnAlignment(int alignment)
    {
        return alignment >= 1 && alignment <= COLUMN_ALIGNMENTS.length
                ? COLUMN_ALIGNMENTS[alignment - 1] : COLUMN_ALIGNMENTS[1];
    }

    /**
     * The m:scr value of a run's script code; a code outside 1 to 6 gives roman.
     */
    public static String convertBaseline(int script)
    {
        return script >= 1 && script <= SCRIPTS.length ? SCRIPTS[script - 1] : SCRIPTS[0];
    }

    /**
     * The m:sty value of a run's style code; a code outside 1 to 4 gives i.
     */
    public static String convertSize(int style)
    {
        return style >= 1 && style <= STYLES.length ? STYLES[style - 1] : STYLES[2];
    }

    private static int indexOf(String[] names, String value)
    {
        for (int i = 0; i < names.length; i++)
        {
            if (names[i].equals(value))
                return i;
        }
        return -1;
    }
}
