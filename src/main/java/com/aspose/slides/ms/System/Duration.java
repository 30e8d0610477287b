/*
 * A TimeSpan subtype; fromDays and copy rebuild their results from the tick count so callers get
 * this subtype back.
 */
package com.aspose.slides.ms.System;

/** The name under which some callers keep a {@link TimeSpan}. */
public class Duration extends TimeSpan {
    /**
     * The four constants are separate objects, each made by the no-argument constructor.
     */
    public static final Duration EMPTY = new Duration();
    public static final Duration zero = new Duration();
    public static final Duration ZERO = new Duration();
    public static final Duration DEFAULT_VALUE = new Duration();

    public Duration() {
    }

    public Duration(long ticks) {
        super(ticks);
    }

    public static Duration fromDays(double value) {
        return new Duration(TimeSpan.fromDays(value).getTicks());
    }

    @Override
    public Duration copy() {
        return new Duration(getTicks());
    }
}
