package com.aspose.slides.internal.console;

import java.io.PrintStream;

/** The process's standard output stream. */
public final class StandardStreams {
    public static final PrintStream output = System.out;

    private StandardStreams() {
    }
}
