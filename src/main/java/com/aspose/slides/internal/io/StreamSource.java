package com.aspose.slides.internal.io;

import com.aspose.slides.internal.streams.StreamContainer;

/** Opens a fresh reader over some data each time it is asked. */
public interface StreamSource {
    StreamContainer open();

    /**
     * The extension of the file the data comes from, with its dot (e.g. ".pps"). A source that is
     * no file (data in memory, as the default has it) has none: null.
     */
    default String getExtension() {
        return null;
    }
}
