/*
 * Opens a file through RandomAccessFile according to a numeric mode and access mask, then serves
 * the ImageStream read, write, seek and length calls directly on that handle. The constructor
 * checks existence against the mode before opening, then truncates or moves to the end. Every
 * java.io exception becomes the library's own IOException or FileNotFoundException. Access is
 * fixed at construction, and read and write test it bit by bit; position and length come from the
 * file itself, so nothing is buffered and flush has nothing to do.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.NotSupportedException;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * A stream over a file. Modes (FileMode): 1 CreateNew, 2 Create, 3 Open, 4 OpenOrCreate,
 * 5 Truncate, 6 Append. Access (FileAccess): 1 Read, 2 Write, 3 ReadWrite.
 */
public class FileStream extends ImageStream {
    public static final int READ = 1;
    public static final int WRITE = 2;
    public static final int READ_WRITE = 3;

    private final String name;
    private final RandomAccessFile file;
    private final int access;

    public FileStream(String path, int mode) {
        // Append (6) defaults to write-only access; every other mode defaults to read and write.
        this(path, mode, mode == 6 ? WRITE : READ_WRITE);
    }

    public FileStream(String path, int mode, int access) {
        if (path == null || path.length() == 0) {
            throw new ArgumentException("Empty path name is not legal.", "path");
        }
        this.name = path;
        this.access = access;
        File f = new File(path);
        boolean exists = f.exists();
        // CreateNew refuses an existing file, while Open and Truncate need one; with "rw" access
        // RandomAccessFile creates a missing file, so Create, OpenOrCreate and Append can start
        // from no file.
        if (mode == 1 && exists) {
            throw new IOException("The file '" + path + "' already exists.");
        }
        if ((mode == 3 || mode == 5) && !exists) {
            throw new FileNotFoundException("Could not find file '" + path + "'.");
        }
        try {
            // READ is the only access value mapped to "r".
            file = new RandomAccessFile(f, access == READ ? "r" : "rw");
            try {
                if (mode == 2 || mode == 5) {
                    file.setLength(0);
                } else if (mode == 6) {
                    file.seek(file.length());
                }
            } catch (java.io.IOException e) {
                // Closes the handle opened just above before rethrowing, so a failed truncate or
                // append seek does not leave the file open.
                try {
                    file.close();
                } catch (java.io.IOException ignored) {
                }
                throw e;
            }
        } catch (java.io.FileNotFoundException e) {
            // RandomAccessFile reports a missing or unopenable path this way; it becomes the
            // library's FileNotFoundException with the same message.
            throw new FileNotFoundException(e.getMessage());
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    public String getName() {
        return name;
    }

    public boolean canRead() {
        // READ_WRITE (3) has both bits set, so it passes this test and the one in canWrite.
        return (access & READ) != 0;
    }

    public boolean canSeek() {
        return true;
    }

    public boolean canWrite() {
        return (access & WRITE) != 0;
    }

    public void flush() {
    }

    public long getLength() {
        try {
            return file.length();
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    public long getPosition() {
        try {
            return file.getFilePointer();
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    public void setPosition(long value) {
        seek(value, SEEK_BEGIN);
    }

    public int read(byte[] buffer, int offset, int count) {
        if (!canRead()) {
            throw new NotSupportedException("Stream does not support reading.");
        }
        try {
            int n = file.read(buffer, offset, count);
            // RandomAccessFile gives -1 at the end; the ImageStream convention is 0, which readers
            // such as ImageDataReader treat as end of stream.
            return n < 0 ? 0 : n;
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    public long seek(long offset, int origin) {
        try {
            // Any origin other than SEEK_BEGIN or SEEK_CURRENT measures from the end; e.g.
            // seek(-4, SEEK_END) on a 10-byte file moves to 6.
            long base = origin == SEEK_BEGIN ? 0 : origin == SEEK_CURRENT ? file.getFilePointer() : file.length();
            long target = base + offset;
            if (target < 0) {
                throw new IOException("An attempt was made to move the position before the beginning of the stream.");
            }
            file.seek(target);
            return target;
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    public void setLength(long value) {
        try {
            file.setLength(value);
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    public void write(byte[] buffer, int offset, int count) {
        if (!canWrite()) {
            throw new NotSupportedException("Stream does not support writing.");
        }
        try {
            file.write(buffer, offset, count);
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    @Override
    public void close() {
        try {
            file.close();
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
