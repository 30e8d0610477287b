package com.aspose.slides.internal.globalization;

/** Splits text into grapheme clusters. */
public final class TextSplitter {
    private TextSplitter() {
    }

    public static TextIterator splitGraphemes(String text) {
        return new TextIterator(text);
    }
}
