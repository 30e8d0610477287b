package com.aspose.slides.internal.io;

import com.aspose.slides.internal.streams.StreamContainer;

/** Opens a fresh reader over some data each time it is asked. */
public interface StreamSource {
    StreamContainer open();
}
