package com.aspose.slides.internal.io;

import com.aspose.slides.ms.System.IDisposable;

/** A character reader with the .NET TextReader members (peek, readLine, readToEnd). */
public abstract class TextReader extends java.io.Reader implements IDisposable {
    @Override
    public abstract int read(char[] buffer, int offset, int count);

    /** The next character without taking it, or -1 at the end. */
    public abstract int peek();

    @Override
    public int read() {
        char[] one = new char[1];
        return read(one, 0, 1) <= 0 ? -1 : one[0];
    }

    /** The next line without its end (\n, \r or \r\n), or null at the end. */
    public String readLine() {
        StringBuilder sb = new StringBuilder();
        int c = read();
        if (c < 0) {
            return null;
        }
        while (c >= 0 && c != '\n' && c != '\r') {
            sb.append((char) c);
            c = read();
        }
        if (c == '\r' && peek() == '\n') {
            read();
        }
        return sb.toString();
    }

    public String readToEnd() {
        StringBuilder sb = new StringBuilder();
        char[] buffer = new char[4096];
        int n;
        while ((n = read(buffer, 0, buffer.length)) > 0) {
            sb.append(buffer, 0, n);
        }
        return sb.toString();
    }

    @Override
    public void close() {
    }

    public void dispose() {
        close();
    }
}
