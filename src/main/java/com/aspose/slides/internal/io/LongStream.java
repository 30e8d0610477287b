/*
 * Wraps a RandomAccessFile opened in "r" or "rw" mode and maps the ImageStream calls onto it,
 * turning java.io exceptions into the library IOException. Close sets the handle to null. After
 * that the capability queries return false, length, position and read calls go through file(),
 * which throws, and writes fail the canWrite check. Reads loop until the requested count or the
 * end of the file, so a short result only means the end was reached.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.IOException;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * A stream over a file, with 64-bit positions. Reading at the end gives 0 bytes; writing is only
 * possible when the file was opened for it.
 */
public class LongStream extends ImageStream {
    /**
     * Not final because close sets it to null, which is how the closed state is recorded.
     */
    private RandomAccessFile file;
    private final boolean writable;

    public LongStream(String path, boolean writable) {
        try {
            // A missing file opened read-only raises java.io.FileNotFoundException, itself an
            // IOException, so it surfaces here as the library IOException.
            this.file = new RandomAccessFile(new File(path), writable ? "rw" : "r");
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage());
        }
        this.writable = writable;
    }

    private RandomAccessFile file() {
        if (file == null) {
            throw new IOException("Cannot access a closed file.");
        }
        return file;
    }

    @Override
    public boolean canRead() {
        return file != null;
    }

    @Override
    public boolean canSeek() {
        return file != null;
    }

    @Override
    public boolean canWrite() {
        return file != null && writable;
    }

    @Override
    public void flush() {
    }

    @Override
    public long getLength() {
        try {
            return file().length();
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage());
        }
    }

    @Override
    public long getPosition() {
        try {
            return file().getFilePointer();
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage());
        }
    }

    @Override
    public void setPosition(long value) {
        try {
            file().seek(value);
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage());
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        try {
            int total = 0;
            while (total < count) {
                int n = file().read(buffer, offset + total, count - total);
                // RandomAccessFile gives -1 at the end; stopping here returns what was read, 0
                // when the position was already at or past the end.
                if (n < 0) {
                    break;
                }
                total += n;
            }
            return total;
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage());
        }
    }

    /** Moves relative to the start (0), the current position (1) or the end (2). */
    @Override
    public long seek(long offset, int origin) {
        // Any origin other than SEEK_CURRENT or SEEK_END counts from the start; e.g. seek(-2,
        // SEEK_END) on a 100-byte file goes to 98 and returns it.
        long base = origin == SEEK_CURRENT ? getPosition() : origin == SEEK_END ? getLength() : 0;
        // A negative target makes RandomAccessFile.seek throw, which is reported as IOException.
        setPosition(base + offset);
        return getPosition();
    }

    @Override
    public void setLength(long value) {
        if (!canWrite()) {
            throw new IOException("The stream does not support writing.");
        }
        try {
            file().setLength(value);
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage());
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        if (!canWrite()) {
            throw new IOException("The stream does not support writing.");
        }
        try {
            file().write(buffer, offset, count);
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage());
        }
    }

    @Override
    public void close() {
        if (file != null) {
            try {
                file.close();
            } catch (java.io.IOException e) {
                // closing a read stream cannot lose data
            }
            // Set even when close failed, so a second close does nothing.
            file = null;
        }
    }
}
