/*
 * Measures elapsed time in the ticks of ConvertTarget's clock. accumulated sums all start-to-stop
 * intervals, and the open interval is added while running. Repeated start or stop calls are
 * ignored, so an interval is never counted twice.
 */
package com.aspose.slides.internal.diagnostics;

import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.TimeSpan;

/***
 * Represents a class that implements a stop watch.
 */
public class Stopwatch {
    private long accumulated = 0;
    private long startTicks = 0;
    private boolean running = false;

    public static Stopwatch startNew() {
        Stopwatch stopWatch = new Stopwatch();
        stopWatch.start();
        return stopWatch;
    }

    public static long getTimestamp() {
        return ConvertTarget.getClock().getTicks();
    }

    public final void stop() {
        if (!running) return;
        accumulated += getTimestamp() - startTicks;
        running = false;
    }

    public final TimeSpan getElapsed() {
        return TimeSpan.fromTicks(getElapsedTicks());
    }

    public final long getElapsedMilliseconds() {
        return (long) getElapsed().getTotalMilliseconds();
    }

    public final long getElapsedTicks() {
        // For example, a stopwatch started at 100, stopped at 150 (accumulated 50) and restarted
        // at 200 gives 230 - 200 + 50 = 80 when read at 230.
        return running ? getTimestamp() - startTicks + accumulated : accumulated;
    }

    public final void start() {
        if (running) return;
        startTicks = getTimestamp();
        running = true;
    }
}
