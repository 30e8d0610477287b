/*
 * A TimeSpan subtype whose copy and fromDays return TimeInterval instead of TimeSpan.
 */
package com.aspose.slides.ms.System;

/** The name under which some callers keep a {@link TimeSpan}. */
public class TimeInterval extends TimeSpan {
    /**
     * Four distinct zero-tick instances: they are equal by ticks but not identical under ==.
     */
    public static final TimeInterval EMPTY = new TimeInterval();
    public static final TimeInterval zero = new TimeInterval();
    public static final TimeInterval ZERO = new TimeInterval();
    public static final TimeInterval DEFAULT_VALUE = new TimeInterval();

    public TimeInterval() {
    }

    public TimeInterval(long ticks) {
        super(ticks);
    }

    public static TimeInterval fromDays(double value) {
        // Rounds through TimeSpan.fromDays, then wraps the resulting ticks.
        return new TimeInterval(TimeSpan.fromDays(value).getTicks());
    }

    @Override
    public TimeInterval copy() {
        return new TimeInterval(getTicks());
    }
}
