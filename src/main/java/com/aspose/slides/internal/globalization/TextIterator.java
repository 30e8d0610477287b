package com.aspose.slides.internal.globalization;

import java.text.BreakIterator;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the text elements (grapheme clusters: a base character with its combining marks, or a
 * surrogate pair) of a string the .NET way: {@link #hasNext()} moves to the next element and
 * tells whether there is one; {@link #next()} and {@link #getCurrentElement()} read it.
 */
public class TextIterator implements Iterator<Object> {
    private final String text;
    private final BreakIterator breaks;
    private int start = -1;
    private int end;

    public TextIterator(String text) {
        if (text == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("str");
        }
        this.text = text;
        this.breaks = BreakIterator.getCharacterInstance();
        breaks.setText(text);
        end = breaks.first();
    }

    /** Moves to the next element; false when the text has no more. */
    public boolean hasNext() {
        if (end >= text.length()) {
            start = text.length();
            return false;
        }
        start = end;
        end = breaks.following(start);
        if (end == BreakIterator.DONE) {
            end = text.length();
        }
        return true;
    }

    public String getCurrentElement() {
        if (start < 0 || start >= text.length()) {
            throw new com.aspose.slides.exceptions.InvalidOperationException("Enumeration has either not started or has already finished.");
        }
        return text.substring(start, end);
    }

    public Object next() {
        if (start < 0 || start >= text.length()) {
            throw new NoSuchElementException();
        }
        return getCurrentElement();
    }

    /** The index in the text where the current element starts. */
    public int getElementIndex() {
        return start;
    }

    public void reset() {
        start = -1;
        end = breaks.first();
    }
}
