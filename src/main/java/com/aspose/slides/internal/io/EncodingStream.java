package com.aspose.slides.internal.io;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.function.Function;

/**
 * Writes data through an encoder (e.g. Flate) into an output stream. getLength finishes the
 * encoding and gives the number of encoded bytes written; nothing more can be written after that.
 */
public class EncodingStream {
    private final ImageStream output;
    private final OutputStream encoder;
    private long written;
    private boolean finished;

    /** encoderFactory wraps the sink that goes to output, e.g. s -> new DeflaterOutputStream(s). */
    public EncodingStream(ImageStream output, Function<OutputStream, OutputStream> encoderFactory) {
        this.output = output;
        OutputStream sink = new OutputStream() {
            @Override
            public void write(int b) {
                output.writeByte((byte) b);
                written++;
            }

            @Override
            public void write(byte[] b, int off, int len) {
                output.write(b, off, len);
                written += len;
            }
        };
        this.encoder = encoderFactory == null ? sink : encoderFactory.apply(sink);
    }

    public final void write(byte[] data, int offset, int count) {
        if (finished) {
            throw new IllegalStateException("The encoding is finished");
        }
        try {
            encoder.write(data, offset, count);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void finish() {
        if (!finished) {
            finished = true;
            try {
                encoder.close();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** The encoded length; finishes the encoding first. */
    public final long getLength() {
        finish();
        return written;
    }

    /** Finishes the encoding; the output stream stays open. */
    public final void dispose() {
        finish();
    }

    public final ImageStream getOutput() {
        return output;
    }
}
