package com.aspose.slides.internal.streams;

/** Runs file writes that target a caller's {@link java.io.OutputStream}. */
public final class StreamWriter {
    private StreamWriter() {
    }

    public static void run(StreamWriteAction action) {
        StreamAdapter.run(action);
    }
}
