package com.aspose.slides.internal.streams;

/** Runs SVG output into a caller's {@link java.io.OutputStream}. */
public final class SvgStreamWriter {
    private SvgStreamWriter() {
    }

    public static void write(SvgStreamAction action) {
        StreamAdapter.run(action);
    }
}
