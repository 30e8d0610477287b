package com.aspose.slides.ms.System;

/**
 * The time interval of {@link TimeSpan} that callers use: ZERO_INTERVAL the zero
 * interval, copyInterval a copy, copyIntervalTo copies into a target, differs inequality.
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
