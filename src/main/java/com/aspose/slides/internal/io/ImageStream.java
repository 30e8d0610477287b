/*
 * Defines the abstract stream shared by the reader, the writer and the concrete streams in this
 * package; position, length and capability queries are left to subclasses. Reads report the end by
 * returning 0 rather than -1, and the base helpers for single bytes and copying are built on that.
 * Static adapters bridge to java.io. toJava and toJavaOutput wrap an ImageStream as an InputStream
 * or OutputStream, translating the end marker. fromJava wraps an InputStream as a forward-only,
 * read-only ImageStream that tracks only how many bytes it has delivered.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.ms.System.IDisposable;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A .NET-style byte stream: read/write/seek with a position, capability flags, and
 * {@link #dispose()} (same as {@link #close()}). Seek origins: 0 begin, 1 current, 2 end.
 */
public abstract class ImageStream implements IDisposable, java.io.Closeable {
    public static final int SEEK_BEGIN = 0;
    public static final int SEEK_CURRENT = 1;
    public static final int SEEK_END = 2;

    public abstract boolean canRead();

    public abstract boolean canSeek();

    public abstract boolean canWrite();

    public abstract void flush();

    public abstract long getLength();

    public abstract long getPosition();

    public abstract void setPosition(long value);

    public abstract int read(byte[] buffer, int offset, int count);

    public abstract long seek(long offset, int origin);

    public abstract void setLength(long value);

    public abstract void write(byte[] buffer, int offset, int count);

    public boolean canTimeout() {
        return false;
    }

    /** The next byte as 0..255, or -1 at the end of the stream. */
    public int readByte() {
        // Allocates a fresh one-byte array per call; MemoryStream overrides this and reads its
        // array directly.
        byte[] one = new byte[1];
        return read(one, 0, 1) == 0 ? -1 : one[0] & 0xFF;
    }

    public void writeByte(byte value) {
        write(new byte[] {value}, 0, 1);
    }

    public void writeByte(int value) {
        writeByte((byte) value);
    }

    /** Copies the rest of this stream into another. */
    public void copyTo(ImageStream destination) {
        copyTo(destination, 81920);
    }

    public void copyTo(ImageStream destination, int bufferSize) {
        if (destination == null) {
            throw new ArgumentNullException("destination");
        }
        byte[] buffer = new byte[bufferSize];
        int n;
        // Copies from the current position until read returns 0, so the caller positions the
        // source first; the destination advances by the same amount.
        while ((n = read(buffer, 0, buffer.length)) > 0) {
            destination.write(buffer, 0, n);
        }
    }

    /** Releases the stream; subclasses override this and the base does nothing. */
    public void close() {
    }

    public void dispose() {
        close();
    }

    /** A Java input stream reading from this stream. */
    public static InputStream toJava(final ImageStream stream) {
        if (stream == null) {
            return null;
        }
        // A stream made by fromJava hands back its original InputStream instead of stacking a
        // second adapter; reads through it bypass the wrapper's position count.
        if (stream instanceof JavaInputWrapper) {
            return ((JavaInputWrapper) stream).input;
        }
        return new InputStream() {
            @Override
            public int read() {
                return stream.readByte();
            }

            @Override
            public int read(byte[] b, int off, int len) {
                // Java callers expect 0 for an empty request and -1 only at the end, so a
                // zero-length request is answered before read, whose 0 would otherwise be taken as
                // the end.
                if (len == 0) {
                    return 0;
                }
                int n = stream.read(b, off, len);
                return n == 0 ? -1 : n;
            }

            @Override
            public void close() {
                stream.close();
            }
        };
    }

    public InputStream toInputStream() {
        return toJava(this);
    }

    /** A Java output stream writing to this stream. */
    public static OutputStream toJavaOutput(final ImageStream stream) {
        return new OutputStream() {
            @Override
            public void write(int b) {
                // OutputStream passes the byte in the low 8 bits of an int; the cast keeps only
                // those.
                stream.writeByte((byte) b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                stream.write(b, off, len);
            }

            @Override
            public void flush() {
                stream.flush();
            }

            @Override
            public void close() {
                stream.close();
            }
        };
    }

    /** A stream reading from a Java input stream (forward only). */
    public static ImageStream fromJava(InputStream input) {
        if (input == null) {
            return null;
        }
        return new JavaInputWrapper(input);
    }

    /**
     * Adapts a java.io InputStream to the 0-at-end convention; seeking, length and writing all
     * throw NotSupportedException.
     */
    private static final class JavaInputWrapper extends ImageStream {
        private final InputStream input;
        /**
         * Counts the bytes delivered by read; it is the only position information the wrapper has.
         */
        private long position;

        JavaInputWrapper(InputStream input) {
            this.input = input;
        }

        public boolean canRead() {
            return true;
        }

        public boolean canSeek() {
            return false;
        }

        public boolean canWrite() {
            return false;
        }

        public void flush() {
        }

        public long getLength() {
            throw new NotSupportedException("Stream does not support seeking.");
        }

        public long getPosition() {
            return position;
        }

        public void setPosition(long value) {
            throw new NotSupportedException("Stream does not support seeking.");
        }

        public int read(byte[] buffer, int offset, int count) {
            try {
                int total = 0;
                while (total < count) {
                    int n = input.read(buffer, offset + total, count - total);
                    // InputStream reports the end with -1; whatever was gathered so far is
                    // returned, or 0 if nothing was.
                    if (n < 0) {
                        break;
                    }
                    total += n;
                    // Stops after a chunk once the source reports no bytes immediately available,
                    // so one call may return fewer than count bytes before the end; callers
                    // needing an exact count must loop, as ImageDataReader.fill does.
                    if (input.available() == 0) {
                        break;
                    }
                }
                position += total;
                return total;
            } catch (java.io.IOException e) {
                throw new IOException(e.getMessage(), e);
            }
        }

        public long seek(long offset, int origin) {
            throw new NotSupportedException("Stream does not support seeking.");
        }

        public void setLength(long value) {
            throw new NotSupportedException("Stream does not support seeking.");
        }

        public void write(byte[] buffer, int offset, int count) {
            throw new NotSupportedException("Stream does not support writing.");
        }

        @Override
        public void close() {
            try {
                input.close();
            } catch (java.io.IOException e) {
                throw new IOException(e.getMessage(), e);
            }
        }
    }
}
