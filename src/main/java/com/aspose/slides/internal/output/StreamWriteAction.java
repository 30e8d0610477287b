/*
 * Subclasses pass the caller's OutputStream to the StreamAction base and implement writeTo.
 * Because write is final and only forwards the engine's stream to writeTo, every subclass's output
 * goes through writeTo.
 */
package com.aspose.slides.internal.output;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.streams.StreamAction;

import java.io.OutputStream;

/** A write into a caller's stream, run by {@link StreamWriters#write(StreamWriteAction)}. */
public abstract class StreamWriteAction extends StreamAction {
    protected StreamWriteAction(OutputStream stream) {
        super(stream);
    }

    public abstract void writeTo(ImageStream imageStream);

    @Override
    public final void write(ImageStream stream) {
        writeTo(stream);
    }
}
