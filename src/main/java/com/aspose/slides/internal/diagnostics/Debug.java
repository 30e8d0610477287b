/*
 * Static debug helpers. fail, check and both assertTrue overloads use Java assert statements, so
 * they throw AssertionError only when assertions are enabled for this package (for example with
 * -ea) and do nothing otherwise. writeLine, write and writeIndented all pass the text unchanged to
 * TraceLogger.writeLine, while writeFormatted first formats it through the shared DebugFormatter.
 */
package com.aspose.slides.internal.diagnostics;

import com.aspose.slides.internal.trace.TraceLogger;

public class Debug {
    public static void fail(String message) {
        assert (false) : message;
    }

    public static void writeFormatted(String messageTemplate, Object... parameters) {
        TraceLogger.writeFormatted(logger, messageTemplate, parameters);
    }

    public static void check(boolean b) {
        assert (b);
    }

    public static void assertTrue(boolean b) {
        assert (b);
    }

    public static void assertTrue(boolean b, String message) {
        assert (b) : message;
    }

    private static boolean enabled = true;
    private static int indentLevel = 0;
    private static int indentSize = 0;
    private static DebugLevel level = DebugLevel.Full;
    private static final TraceLogger.LogFormatter logger = new DebugFormatter();

    public static void writeLine(String message) {
        TraceLogger.writeLine(message);
    }

    public enum DebugLevel {
        None,
        Message,
        Full
    }

    public static void write(String message) {
        Debug.writeLine(message);
    }

    public static void writeIndented(String message) {
        Debug.writeLine(message);
    }
}
