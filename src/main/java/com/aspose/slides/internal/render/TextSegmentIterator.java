package com.aspose.slides.internal.render;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;

/**
 * Splits a text into its runs of lowercase and of other characters, as small capitals need:
 * "Hello World" gives "H", "ello", " W", "orld". Used like an enumerator: hasNext moves to the
 * next run and tells whether there is one, current gives it.
 */
public class TextSegmentIterator {
    /** One run of the text. */
    public static final class Run {
        private final String text;
        private final boolean lowerCase;

        Run(String text, boolean lowerCase) {
            this.text = text;
            this.lowerCase = lowerCase;
        }

        public String getText() {
            return text;
        }

        /** Whether the run holds lowercase characters (all others are in the other runs). */
        public boolean isLowerCase() {
            return lowerCase;
        }
    }

    private final String text;
    private int position;
    private Run current;

    public TextSegmentIterator(String text) {
        if (text == null) {
            throw new ArgumentNullException("text");
        }
        this.text = text;
    }

    /** Moves to the next run; false when the text has no more. */
    public boolean hasNext() {
        if (position >= text.length()) {
            current = null;
            return false;
        }
        int start = position;
        boolean lower = Character.isLowerCase(text.codePointAt(start));
        while (position < text.length()) {
            int cp = text.codePointAt(position);
            if (Character.isLowerCase(cp) != lower) {
                break;
            }
            position += Character.charCount(cp);
        }
        current = new Run(text.substring(start, position), lower);
        return true;
    }

    /** The run hasNext moved to. */
    public Run current() {
        if (current == null) {
            throw new InvalidOperationException("The iterator is not on a run.");
        }
        return current;
    }
}
