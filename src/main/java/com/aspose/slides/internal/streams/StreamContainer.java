package com.aspose.slides.internal.streams;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io.ImageStream;

/** Reads from a stream, and can give back bytes read too far (the stream must be seekable). */
public class StreamContainer {
    private final ImageStream stream;

    public StreamContainer(ImageStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        this.stream = stream;
    }

    /** Up to count bytes; fewer only at the end of the stream. */
    public int read(byte[] buffer, int offset, int count) {
        int total = 0;
        while (total < count) {
            int n = stream.read(buffer, offset + total, count - total);
            if (n <= 0) {
                break;
            }
            total += n;
        }
        return total;
    }

    /** Moves back over the last count bytes read, so they are read again. */
    public void unread(int count) {
        if (count > 0) {
            stream.seek(-count, ImageStream.SEEK_CURRENT);
        }
    }

    /** The rest of the stream; a read failure gives status 1 and the error text. */
    public DataResult readAll() {
        DataResult result = new DataResult();
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer, 0, buffer.length)) > 0) {
                out.write(buffer, 0, n);
            }
            result.data = out.toByteArray();
            result.length = result.data.length;
        } catch (RuntimeException e) {
            result.status = 1;
            result.error = e.getMessage();
        }
        return result;
    }
}
