/*
 * Console-style text input and output over the JVM's standard streams. A static initializer runs
 * initStreams once at class load, which wraps two adapter streams in encoding-aware StreamWriter
 * and StreamReader instances. The static write methods all forward to the shared out writer, which
 * setOut can replace. The two nested adapters expose a PrintStream as a write-only stream and an
 * InputStream as a read-only stream.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.console.StandardStreams;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.StreamReader;
import com.aspose.slides.internal.io.StreamWriter;
import com.aspose.slides.internal.io.TextReader;
import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.internal.textencoding.Encoding;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

public class Console
{
    // Static standard output stream.
    static TextWriter out;

    // Static standard error output stream.
    private static TextWriter err;

    // Static standard input stream.
    private static TextReader stdin;

    static Encoding stdinDecoder = Encoding.getDefault();

    /**
     * Passed as the output encoding to initStreams at class load, so it is the encoding of both
     * out and err.
     */
    static Encoding stderrDecoder = Encoding.getDefault();

    /**
     * Runs when the class loads, so out is set before getOut or any write method can be called.
     */
    static
    {
        initStreams(stdinDecoder, stderrDecoder);
    }

    /**
     * Read-only, non-seekable adapter that forwards reads to an InputStream; length and position
     * always report 0, and flush, seek, setLength, setPosition and write throw
     * NotSupportedException.
     */
    private static class StdinStream extends ImageStream
    {
        private StdinStream(InputStream stream)
        {
            this.stream = stream;
        }

        private InputStream stream;

        @Override
        public boolean canRead()
        {
            return true;
        }

        @Override
        public boolean canSeek()
        {
            return false;
        }

        @Override
        public boolean canWrite()
        {
            return false;
        }

        @Override
        public void flush()
        {
            throw new NotSupportedException();
        }

        @Override
        public long getLength()
        {
            return 0L;
        }

        @Override
        public long getPosition()
        {
            return 0L;
        }

        @Override
        public int read(byte[] buffer, int offset, int count)
        {
            try
            {
                // Returns the wrapped stream's count, including -1 at end of input; the checked
                // IOException is rethrown unchecked because this read declares none.
                return stream.read(buffer, offset, count);
            }
            catch (IOException e)
            {
                throw new RuntimeException(e);
            }
        }

        @Override
        public long seek(long offset, int origin)
        {
            throw new NotSupportedException();
        }

        @Override
        public void setLength(long value)
        {
            throw new NotSupportedException();
        }

        @Override
        public void setPosition(long value)
        {
            throw new NotSupportedException();
        }

        @Override
        public void write(byte[] buffer, int offset, int count)
        {
            throw new NotSupportedException();
        }
    }

    /**
     * Write-only adapter over a PrintStream: writes and flushes go straight through, while read,
     * seek, setLength and setPosition throw NotSupportedException.
     */
    private static class StdoutStream extends ImageStream
    {
        private StdoutStream(PrintStream stream)
        {
            this.stream = stream;
        }

        private PrintStream stream;

        @Override
        public boolean canRead()
        {
            return false;
        }

        @Override
        public boolean canSeek()
        {
            return true;
        }

        @Override
        public boolean canWrite()
        {
            return true;
        }

        @Override
        public void flush()
        {
            stream.flush();
        }

        @Override
        public long getLength()
        {
            return 0L;
        }

        @Override
        public long getPosition()
        {
            return 1L;
        }

        @Override
        public int read(byte[] buffer, int offset, int count)
        {
            throw new NotSupportedException();
        }

        @Override
        public long seek(long offset, int origin)
        {
            throw new NotSupportedException();
        }

        @Override
        public void setLength(long value)
        {
            throw new NotSupportedException();
        }

        @Override
        public void setPosition(long value)
        {
            throw new NotSupportedException();
        }

        @Override
        public void write(byte[] buffer, int offset, int count)
        {
            stream.write(buffer, offset, count);
        }
    }

    public static TextWriter getOut()
    {
        return out;
    }

    public static void writeChar(int value)
    {
        out.writeChar(value);
    }

    /**
     * Rejecting null keeps out non-null, so the write methods never call through a null writer
     * after class load.
     */
    public static void setOut(TextWriter value)
    {
        if (value == null)
        {
            throw new ArgumentNullException("newOut");
        }

        out = value;
    }

    static void initStreams(Encoding stdinEncoding, Encoding stdoutEncoding)
    {
        // Each writer is auto-flushing, so text reaches the PrintStream on every write, and is
        // then wrapped by TextWriter.synchronizedWriter before being stored in a static field.
        // Both out and err get their own StreamWriter over a fresh adapter from createErrorStream,
        // so both write to StandardStreams.output.
        StreamWriter writer = new StreamWriter(createErrorStream(),
                stdoutEncoding);
        writer.setAutoFlush(true);
        out = TextWriter.synchronizedWriter(writer);
        writer = new StreamWriter(
                createErrorStream(),
                stdoutEncoding);
        writer.setAutoFlush(true);
        err = TextWriter.synchronizedWriter(writer);
        // The input reader decodes System.in with stdinEncoding.
        stdin = new StreamReader(
                createInputStream(), stdinEncoding);
        GC.suppressFinalize(Console.out);
        GC.suppressFinalize(err);
        GC.suppressFinalize(stdin);
    }

    public static void writeObject(Object value)
    {
        out.writeObject(value);
    }

    public static void writeString(String value)
    {
        out.writeString(value);
    }

    public static void writeFormat(String format, Object arg0, Object arg1)
    {
        out.writeFormat(format, arg0, arg1);
    }

    public static void writeFormat3(String format, Object arg0, Object arg1, Object arg2)
    {
        out.writeFormat3(format, arg0, arg1, arg2);
    }

    public static void writeFormatted(String format, Object... arg)
    {
        // A null argument array writes the format string as a whole line, with no formatting
        // applied.
        if (arg == null)
        {
            out.writeLine(format);
        }
        else
        {
            out.writeFormatted(format, arg);
        }
    }

    public static void writeBoolean(boolean value)
    {
        out.writeBoolean(value);
    }

    public static ImageStream createErrorStream()
    {
        // Each call creates a new adapter, though all of them write to the same
        // StandardStreams.output.
        return new StdoutStream(StandardStreams.output);
    }

    public static ImageStream createInputStream()
    {
        return new StdinStream(System.in);
    }

    public static void writeLine(String value)
    {
        out.writeLine(value);
    }
}
