/*
 * Funnels every typed, formatted and line write into the one abstract write of a char range, so a
 * subclass needs to implement only that, plus flush and close when it holds resources. Value text
 * and composite formats come from StringUtil. Line writes append the current line ending after the
 * value.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

/**
 * A character writer with the .NET TextWriter members: typed writes with .NET value text
 * (True/False, invariant numbers), composite-format writes and lines ending with "\r\n".
 */
public abstract class TextWriter extends java.io.Writer implements IDisposable {
    private String newLine = "\r\n";

    public String getNewLine() {
        return newLine;
    }

    public void setNewLine(String value) {
        // Null resets the line ending to "\r\n", so getNewLine never returns null.
        newLine = value == null ? "\r\n" : value;
    }

    @Override
    public abstract void write(char[] buffer, int offset, int count);

    @Override
    public void write(String text) {
        if (text != null) {
            write(text.toCharArray(), 0, text.length());
        }
    }

    public void writeChar(char value) {
        write(new char[] {value}, 0, 1);
    }

    /** Writes the character with this code (a supplementary code point as two chars). */
    public void writeChar(int value) {
        // Character.toChars throws IllegalArgumentException for a value that is not a valid code
        // point; 0x1F600 is written as two chars.
        write(new String(Character.toChars(value)));
    }

    public void writeString(String value) {
        write(value);
    }

    public void writeObject(Object value) {
        write(StringUtil.toString(value));
    }

    public void writeBoolean(boolean value) {
        write(StringUtil.toString(value));
    }

    public void writeFormat(String format, Object arg0, Object arg1) {
        write(StringUtil.format(format, arg0, arg1));
    }

    public void writeFormat3(String format, Object arg0, Object arg1, Object arg2) {
        write(StringUtil.format(format, arg0, arg1, arg2));
    }

    public void writeFormatted(String format, Object... args) {
        write(StringUtil.format(format, args));
    }

    public void writeLine() {
        write(newLine);
    }

    public void writeLine(String value) {
        write(value);
        write(newLine);
    }

    public void writeLine(Object value) {
        writeLine(StringUtil.toString(value));
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    public void dispose() {
        close();
    }

    /** A writer whose every call is made under one lock. */
    public static TextWriter synchronizedWriter(final TextWriter writer) {
        if (writer == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("writer");
        }
        // The lock is the wrapper itself. The typed and line writes the wrapper inherits reach the
        // inner writer through its locked char write. They use the wrapper's own line ending,
        // which is "\r\n" unless set on the wrapper, not the inner writer's.
        return new TextWriter() {
            @Override
            public synchronized void write(char[] buffer, int offset, int count) {
                writer.write(buffer, offset, count);
            }

            @Override
            public synchronized void flush() {
                writer.flush();
            }

            @Override
            public synchronized void close() {
                writer.close();
            }
        };
    }
}
