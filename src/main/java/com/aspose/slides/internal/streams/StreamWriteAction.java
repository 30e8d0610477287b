package com.aspose.slides.internal.streams;

import java.io.OutputStream;

/** A write into a caller's stream, run by {@link StreamWriter#run(StreamWriteAction)}. */
public abstract class StreamWriteAction extends StreamAction {
    protected StreamWriteAction(OutputStream stream) {
        super(stream);
    }
}
