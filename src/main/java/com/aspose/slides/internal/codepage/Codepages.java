package com.aspose.slides.internal.codepage;

import com.aspose.slides.internal.pairs.CosNumericPair;

/**
 * Reads the numeric entries of a graphics state parameter dictionary (gs operator) into the
 * values the content state keeps: LC and LJ codes become drawing line caps and joins, the Font
 * entry gives a size.
 */
public final class Codepages {
    private Codepages() {
    }

    /** LC: PDF line cap (0 butt, 1 round, 2 projecting square) to drawing cap (0 flat, 1 square, 2 round). */
    public static int fromIndex(int pdfLineCap) {
        return CodePages.lookup(pdfLineCap);
    }

    /** LJ: PDF line join (0 miter, 1 round, 2 bevel) to drawing join (0 miter, 1 bevel, 2 round). */
    public static int toIndex(int pdfLineJoin) {
        switch (pdfLineJoin) {
            case 1:
                return 2;
            case 2:
                return 1;
            default:
                return 0;
        }
    }

    /** The size of a Font entry [font size]; the current size when the entry gives none above 0. */
    public static float forFont(CosNumericPair font, float currentSize) {
        return font != null && font.getValue() > 0 ? font.getValue() : currentSize;
    }
}
