package com.aspose.slides.internal.codepage;

/**
 * Maps the PDF line join operand of the j operator, as written ("0" miter, "1" round, "2" bevel),
 * to the drawing line join (0 miter, 1 bevel, 2 round). Anything else gives miter.
 */
public final class CodePageLookup {
    private CodePageLookup() {
    }

    public static int find(String pdfLineJoin) {
        if (pdfLineJoin == null) {
            return 0;
        }
        switch (pdfLineJoin.trim()) {
            case "1":
                return 2;
            case "2":
                return 1;
            default:
                return 0;
        }
    }
}
