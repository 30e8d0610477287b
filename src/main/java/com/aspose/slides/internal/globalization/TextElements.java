package com.aspose.slides.internal.globalization;

/** Text element (grapheme) access to strings (the .NET StringInfo). */
public final class TextElements {
    private TextElements() {
    }

    public static TextElementEnumerator getTextElementEnumerator(String text) {
        return new TextElementEnumerator(text);
    }
}
