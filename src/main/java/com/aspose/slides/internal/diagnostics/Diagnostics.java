package com.aspose.slides.internal.diagnostics;

import com.aspose.slides.internal.trace.TraceLogger;

/**
 * How recoverable faults are treated: with suppressExceptions (and ignoreErrors) on, renderers
 * skip a failing element instead of failing the whole job; a fault passed to {@link #report}
 * is written to the trace when tracing is on. Other names of this package reach the same hooks
 * by extending this class.
 */
public class Diagnostics {
    /** Whether a failing element is skipped rather than failing the job. */
    public static volatile boolean suppressExceptions = true;
    public static volatile boolean ignoreErrors = true;
    /** Whether swallowed faults are written to the trace. */
    public static volatile boolean traceFaults = false;

    protected Diagnostics() {
    }

    /** Records a fault that the caller has recovered from. */
    public static void report(Throwable fault) {
        if (traceFaults && fault != null) {
            TraceLogger.writeLine(fault.getClass().getName() + ": " + fault.getMessage());
        }
    }

    public static void logException(Throwable fault) {
        report(fault);
    }

    public static void handle(Throwable fault) {
        report(fault);
    }

    public static void handleException(Throwable fault) {
        report(fault);
    }

    public static void record(Throwable fault) {
        report(fault);
    }
}
