package com.aspose.slides.internal.streamadapters;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.iobase.StreamBase;

/**
 * A StreamBase over another stream: every operation goes to the wrapped stream, so position and
 * length are shared with it. Disposing the adapter leaves the wrapped stream open.
 */
public final class StreamAdapter extends StreamBase {
    private final ImageStream inner;

    private StreamAdapter(ImageStream inner) {
        this.inner = inner;
    }

    /** The stream itself if it already is an adapter, else an adapter over it. */
    public static StreamAdapter wrap(ImageStream stream) {
        if (stream == null) {
            throw new IllegalArgumentException("stream");
        }
        if (stream instanceof StreamAdapter) {
            return (StreamAdapter) stream;
        }
        return new StreamAdapter(stream);
    }

    public ImageStream getInner() {
        return inner;
    }

    @Override
    public boolean canRead() {
        return inner.canRead();
    }

    @Override
    public boolean canSeek() {
        return inner.canSeek();
    }

    @Override
    public boolean canWrite() {
        return inner.canWrite();
    }

    @Override
    public void flush() {
        inner.flush();
    }

    @Override
    public long getLength() {
        return inner.getLength();
    }

    @Override
    public long getPosition() {
        return inner.getPosition();
    }

    @Override
    public void setPosition(long value) {
        inner.setPosition(value);
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        return inner.read(buffer, offset, count);
    }

    @Override
    public long seek(long offset, int origin) {
        return inner.seek(offset, origin);
    }

    @Override
    public void setLength(long value) {
        inner.setLength(value);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        inner.write(buffer, offset, count);
    }
}
