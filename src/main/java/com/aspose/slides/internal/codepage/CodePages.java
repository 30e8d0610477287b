package com.aspose.slides.internal.codepage;

/**
 * Maps the PDF line cap code of the J operator (0 butt, 1 round, 2 projecting square) to the
 * drawing line cap (0 flat, 1 square, 2 round). Unknown codes give flat.
 */
public final class CodePages {
    private CodePages() {
    }

    public static int lookup(int pdfLineCap) {
        switch (pdfLineCap) {
            case 1:
                return 2;
            case 2:
                return 1;
            default:
                return 0;
        }
    }
}
