package com.aspose.slides.internal.text;

import com.aspose.slides.Collections.Generic.List;

/**
 * The explicit bidirectional embedding and override controls, U+202A (left-to-right embedding)
 * to U+202E (right-to-left override), with U+202C (pop directional formatting) among them. The
 * low two bits of a control tell its kind: 1 (U+202D) and 2 (U+202A, U+202E) open a level, the
 * others close one.
 */
public final class BidiControlChars {
    public static final List<Character> bidiChars = new List<Character>();

    static {
        for (char c = '\u202A'; c <= '\u202E'; c++) {
            bidiChars.addItem(c);
        }
    }

    private BidiControlChars() {
    }
}
