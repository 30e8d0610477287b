package com.aspose.slides.internal.io;

import com.aspose.slides.ms.System.IDisposable;

/** Reads characters from a string; also line by line and with one character of look-ahead. */
public class StringReader extends java.io.Reader implements IDisposable {
    private String text;
    private int position;

    public StringReader(String text) {
        if (text == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("s");
        }
        this.text = text;
    }

    /** The next character without taking it, or -1 at the end. */
    public int peek() {
        checkOpen();
        return position < text.length() ? text.charAt(position) : -1;
    }

    @Override
    public int read() {
        checkOpen();
        return position < text.length() ? text.charAt(position++) : -1;
    }

    @Override
    public int read(char[] buffer, int offset, int count) {
        checkOpen();
        if (position >= text.length()) {
            return count == 0 ? 0 : -1;
        }
        int n = Math.min(count, text.length() - position);
        text.getChars(position, position + n, buffer, offset);
        position += n;
        return n;
    }

    /** The next line without its end (\n, \r or \r\n), or null at the end. */
    public String readLine() {
        checkOpen();
        if (position >= text.length()) {
            return null;
        }
        int start = position;
        while (position < text.length()) {
            char c = text.charAt(position);
            if (c == '\r' || c == '\n') {
                String line = text.substring(start, position);
                position++;
                if (c == '\r' && position < text.length() && text.charAt(position) == '\n') {
                    position++;
                }
                return line;
            }
            position++;
        }
        return text.substring(start);
    }

    /** All characters not yet read. */
    public String readToEnd() {
        checkOpen();
        String rest = text.substring(position);
        position = text.length();
        return rest;
    }

    private void checkOpen() {
        if (text == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException("The reader is closed.");
        }
    }

    @Override
    public void close() {
        text = null;
    }

    public void dispose() {
        close();
    }
}
