package com.aspose.slides.internal.trace;

/** Writes diagnostic lines to standard error, formatting messages with a formatter. */
public final class TraceLogger {
    /** Turns a message template and its arguments into one line of text. */
    public abstract static class LogFormatter {
        public abstract String format(String template, Object... arguments);
    }

    private TraceLogger() {
    }

    public static void writeFormatted(LogFormatter formatter, String template, Object... arguments) {
        writeLine(formatter.format(template, arguments));
    }

    public static synchronized void writeLine(String message) {
        System.err.println(message);
    }

    public static synchronized void write(String message) {
        System.err.print(message);
    }
}
