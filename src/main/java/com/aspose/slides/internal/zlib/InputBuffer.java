package com.aspose.slides.internal.zlib;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.streams.StreamContainer;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Inflates raw deflate data (RFC 1951) read from a container. When the data ends, the bytes read
 * past its end are given back to the container, so a trailer after the data can be read next.
 */
public class InputBuffer {
    private final StreamContainer input;
    private final byte[] chunk = new byte[8192];
    private Inflater inflater;
    private boolean finished;

    public InputBuffer(StreamContainer input) {
        if (input == null) {
            throw new ArgumentNullException("input");
        }
        this.input = input;
    }

    /** Starts a new deflate stream at the container's current position. */
    public void reset() {
        if (inflater != null) {
            inflater.end();
        }
        inflater = new Inflater(true);
        finished = false;
    }

    public boolean isFinished() {
        return finished;
    }

    /** Up to count inflated bytes; fewer when the data ends. Corrupt data throws. */
    public int read(byte[] buffer, int offset, int count) {
        if (inflater == null) {
            reset();
        }
        int total = 0;
        try {
            while (total < count && !finished) {
                if (inflater.needsInput()) {
                    int n = input.read(chunk, 0, chunk.length);
                    if (n == 0) {
                        break;
                    }
                    inflater.setInput(chunk, 0, n);
                }
                total += inflater.inflate(buffer, offset + total, count - total);
                if (inflater.finished()) {
                    finished = true;
                    input.unread(inflater.getRemaining());
                } else if (inflater.needsDictionary()) {
                    throw new com.aspose.slides.exceptions.NotSupportedException("Preset dictionary not supported.");
                }
            }
        } catch (DataFormatException e) {
            throw new com.aspose.slides.exceptions.InvalidOperationException("DeflateCompressorException: " + e.getMessage());
        }
        return total;
    }
}
