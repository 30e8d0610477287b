package com.aspose.slides.internal.io;

import com.aspose.slides.internal.streams.NonClosingStream;

/**
 * A stream handed to a parser that closes what it reads: with leaveOpen set, closing the wrapper
 * leaves the wrapped stream open (see {@link NonClosingStream}).
 */
public class StreamWrapper extends NonClosingStream {
    public StreamWrapper(ImageStream inner, boolean leaveOpen) {
        super(inner, leaveOpen);
    }
}
