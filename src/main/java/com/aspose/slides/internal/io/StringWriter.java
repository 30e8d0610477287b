/*
 * Appends every write to the text builder, which the caller may supply and then also sees the text
 * through its own reference. Close only sets a flag: later writes throw, but toString still
 * returns the builder's text.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Writes characters into a text builder; {@link #toString()} gives all that was written.
 * Lines end with "\r\n".
 */
public class StringWriter extends java.io.Writer implements IDisposable {
    private final TextBuilder builder;
    private boolean closed;

    public StringWriter() {
        this(new TextBuilder());
    }

    public StringWriter(TextBuilder builder) {
        if (builder == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("sb");
        }
        this.builder = builder;
    }

    public TextBuilder getTextBuilder() {
        return builder;
    }

    @Override
    public void write(char[] buffer, int offset, int count) {
        checkOpen();
        builder.append(new String(buffer, offset, count));
    }

    @Override
    public void write(String text) {
        checkOpen();
        // A null string writes nothing, so writeLine(null) adds just "\r\n".
        if (text != null) {
            builder.append(text);
        }
    }

    /**
     * The line ending here is fixed; unlike TextWriter there is no setter for it.
     */
    public void writeLine(String text) {
        write(text);
        write("\r\n");
    }

    public void writeLine() {
        write("\r\n");
    }

    private void checkOpen() {
        if (closed) {
            throw new com.aspose.slides.exceptions.InvalidOperationException("The writer is closed.");
        }
    }

    /**
     * Nothing is buffered here, so flushing has nothing to do.
     */
    @Override
    public void flush() {
    }

    @Override
    public void close() {
        closed = true;
    }

    public void dispose() {
        close();
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
