package com.aspose.slides.internal.streams;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io.ImageStream;

import java.io.OutputStream;

/**
 * Work that writes into a caller's {@link OutputStream} through the engine's stream type; run it
 * with {@link StreamAdapter#run(StreamAction)}.
 */
public abstract class StreamAction {
    private final OutputStream stream;

    protected StreamAction(OutputStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        this.stream = stream;
    }

    public final OutputStream getStream() {
        return stream;
    }

    /** Writes the output into the adapted stream. */
    public abstract void write(ImageStream stream);
}
