package com.aspose.slides.internal.data;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.ms.System.IDisposable;

/** Data that can be read as a whole or as a stream, any number of times, until disposed. */
public interface StreamData extends IDisposable {
    /** The data. */
    byte[] getBytes();

    /** A new stream over the data, positioned at its start; the caller disposes it. */
    ImageStream openStream();
}
