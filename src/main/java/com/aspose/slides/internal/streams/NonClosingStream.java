/*
 * Wraps another ImageStream and forwards each read, write, seek, flush and length call to it
 * through a guard that throws once this view is closed. The capability queries answer false after
 * closing instead of throwing, so a caller can probe the view without catching. close acts once,
 * then either flushes or closes the inner stream, as chosen by the flag fixed at construction.
 */
package com.aspose.slides.internal.streams;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.internal.io.ImageStream;

/**
 * Hands a stream to a reader or writer that closes what it is given, while the owner keeps using
 * the stream: with leaveOpen set, closing this view leaves the inner stream open (it is only
 * flushed); once closed, the view itself refuses further use.
 */
public class NonClosingStream extends ImageStream {
    private final ImageStream inner;
    private final boolean leaveOpen;
    private boolean closed;

    public NonClosingStream(ImageStream inner, boolean leaveOpen) {
        if (inner == null) {
            throw new ArgumentNullException("inner");
        }
        this.inner = inner;
        this.leaveOpen = leaveOpen;
    }

    public final ImageStream getInnerStream() {
        return inner;
    }

    /**
     * Every data operation passes through here, so use after close throws ObjectDisposedException
     * rather than reaching the inner stream, which may still be open and in use by its owner.
     */
    private ImageStream open() {
        if (closed) {
            throw new ObjectDisposedException(null, "Cannot access a closed Stream.");
        }
        return inner;
    }

    @Override
    public boolean canRead() {
        return !closed && inner.canRead();
    }

    @Override
    public boolean canSeek() {
        return !closed && inner.canSeek();
    }

    @Override
    public boolean canWrite() {
        return !closed && inner.canWrite();
    }

    @Override
    public void flush() {
        open().flush();
    }

    @Override
    public long getLength() {
        return open().getLength();
    }

    @Override
    public long getPosition() {
        return open().getPosition();
    }

    @Override
    public void setPosition(long value) {
        open().setPosition(value);
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        return open().read(buffer, offset, count);
    }

    @Override
    public long seek(long offset, int origin) {
        return open().seek(offset, origin);
    }

    @Override
    public void setLength(long value) {
        open().setLength(value);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        open().write(buffer, offset, count);
    }

    @Override
    public void close() {
        // A second close returns at once, so the inner stream is never flushed or closed twice by
        // this view.
        if (closed) {
            return;
        }
        // The flag is set before the inner stream is touched, so the view stays closed even if
        // that flush or close throws.
        closed = true;
        if (leaveOpen) {
            inner.flush();
        } else {
            inner.close();
        }
    }
}
