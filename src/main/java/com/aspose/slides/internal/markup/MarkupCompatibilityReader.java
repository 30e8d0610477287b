package com.aspose.slides.internal.markup;

import com.aspose.slides.internal.images.MarkupOutput;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.TextReader;
import com.aspose.slides.internal.streams.CharReader;

/**
 * Reads the text of a part with the markup compatibility edits applied: the ranges that
 * processing dropped (ignored content, unselected choices) are left out and text is put in at
 * the markers.
 */
public class MarkupCompatibilityReader extends TextReader {
    private final String text;
    private int position;

    /** Reads the stream from its current position to its end, in the encoding its start shows. */
    public MarkupCompatibilityReader(ImageStream stream, MarkupOutput edits) {
        CharReader reader = new CharReader(stream);
        StringBuilder original = new StringBuilder();
        int ch;
        while ((ch = reader.read()) >= 0) {
            original.append((char) ch);
        }
        this.text = edits == null || edits.isEmpty() ? original.toString()
                : edits.apply(original.toString());
    }

    @Override
    public int read(char[] buffer, int offset, int count) {
        if (position >= text.length()) {
            return count == 0 ? 0 : -1;
        }
        int n = Math.min(count, text.length() - position);
        text.getChars(position, position + n, buffer, offset);
        position += n;
        return n;
    }

    @Override
    public int peek() {
        return position < text.length() ? text.charAt(position) : -1;
    }
}
