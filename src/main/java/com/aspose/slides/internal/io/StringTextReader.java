/*
 * Serves a string's characters from a moving position. Closing drops the string, and a null text
 * is what marks the reader as closed for every later call.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.ArgumentNullException;

/** Reads the characters of a string. */
public class StringTextReader extends TextReader {
    private String text;
    private int position;

    public StringTextReader(String text) {
        if (text == null) {
            throw new ArgumentNullException("s");
        }
        this.text = text;
    }

    private void checkOpen() {
        if (text == null) {
            throw new com.aspose.slides.exceptions.ObjectDisposedException(null, "Cannot read from a closed TextReader.");
        }
    }

    @Override
    public int read(char[] buffer, int offset, int count) {
        checkOpen();
        // At the end n is zero or negative, so the call returns -1, or 0 when zero characters were
        // asked for.
        int n = Math.min(count, text.length() - position);
        if (n <= 0) {
            return count == 0 ? 0 : -1;
        }
        text.getChars(position, position + n, buffer, offset);
        position += n;
        return n;
    }

    @Override
    public int peek() {
        checkOpen();
        return position < text.length() ? text.charAt(position) : -1;
    }

    @Override
    public void close() {
        text = null;
    }
}
