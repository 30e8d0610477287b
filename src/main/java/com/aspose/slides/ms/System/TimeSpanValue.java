package com.aspose.slides.ms.System;

/**
 * The time interval of {@link TimeSpan} under the short names some callers use: for__3 the zero
 * interval, long__2 a copy, copyIntervalTo copies into a target, try__4 inequality.
 */
public class TimeSpanValue extends TimeSpan {
    public static final TimeSpanValue ZERO_INTERVAL = new TimeSpanValue();

    public TimeSpanValue() {
        super();
    }

    private TimeSpanValue(long ticks) {
        super(ticks);
    }

    public final TimeSpanValue copyInterval() {
        return new TimeSpanValue(getTicks());
    }

    public final void copyIntervalTo(TimeSpanValue target) {
        CloneTo(target);
    }

    public static boolean differs(TimeSpanValue a, TimeSpanValue b) {
        return notEquals(a, b);
    }
}
