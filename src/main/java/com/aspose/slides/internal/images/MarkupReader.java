package com.aspose.slides.internal.images;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.streams.CharReader;

/** Reads the characters of a markup stream one by one and counts them. */
final class MarkupReader {
    private final CharReader reader;
    private int position;

    MarkupReader(ImageStream input) {
        reader = new CharReader(input);
    }

    /** The next character, or -1 at the end. */
    int read() {
        int ch = reader.read();
        if (ch >= 0) {
            position++;
        }
        return ch;
    }

    /** The number of characters read so far (the index of the next one). */
    int position() {
        return position;
    }
}
