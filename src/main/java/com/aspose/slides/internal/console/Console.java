package com.aspose.slides.internal.console;

import java.io.PrintStream;

/** The process's standard output and error streams. */
public final class Console {
    public static final PrintStream out = System.out;
    public static final PrintStream err = System.err;

    private Console() {
    }
}
