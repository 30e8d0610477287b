package com.aspose.slides.internal.globalization;

/** A {@link TextIterator} whose current element is read with nextElement. */
public class TextElementEnumerator extends TextIterator {
    public TextElementEnumerator(String text) {
        super(text);
    }

    public String nextElement() {
        return getCurrentElement();
    }
}
