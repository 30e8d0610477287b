package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The shrink-on-overflow choice of a text body (a:normAutofit), with its font scale and line
spacing reduction. Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class NormalAutofit extends VerbatimElement {
    public NormalAutofit() {
    }

    public NormalAutofit(XmlReader reader) {
        super(reader);
    }

    /**
     * fontScale: the scale of the text's font sizes, in thousandths of a percent (62500 is 62.5%);
     * 100000, the full size, when absent. A value written as a percentage ("62.5%") counts the same.
     */
    public final int getFontScale() {
        return percentage(getAttribute("fontScale"), 100000);
    }

    /**
     * lnSpcReduction: the percentage points the line spacing is reduced by, in thousandths of a
     * percent (20000 is 20%); 0 when absent. A value written as a percentage counts the same.
     */
    public final int getLineSpacingReduction() {
        return percentage(getAttribute("lnSpcReduction"), 0);
    }

    /** A percentage in thousandths of a percent, written so ("62500") or with a sign ("62.5%"). */
    private static int percentage(String value, int absent) {
        if (value == null)
            return absent;
        if (value.endsWith("%"))
            return (int) Math.round(Double.parseDouble(value.substring(0, value.length() - 1).trim()) * 1000);
        return Integer.parseInt(value.trim());
    }
}
