package com.aspose.slides.internal.output;

import com.aspose.slides.internal.streams.StreamAdapter;

/** Runs output written through the engine's stream type into a caller's stream. */
public final class StreamWriters {
    private StreamWriters() {
    }

    public static void write(StreamWriteAction action) {
        StreamAdapter.run(action);
    }
}
