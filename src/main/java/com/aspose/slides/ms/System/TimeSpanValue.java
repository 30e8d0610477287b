package com.aspose.slides.ms.System;

/**
 * The time interval of {@link TimeSpan} under the short names some callers use: for__3 the zero
 * interval, long__2 a copy, int__6 copies into a target, try__4 inequality.
 */
public class TimeSpanValue extends TimeSpan {
    public static final TimeSpanValue for__3 = new TimeSpanValue();

    public TimeSpanValue() {
        super();
    }

    private TimeSpanValue(long ticks) {
        super(ticks);
    }

    public final TimeSpanValue long__2() {
        return new TimeSpanValue(getTicks());
    }

    public final void int__6(TimeSpanValue target) {
        CloneTo(target);
    }

    public static boolean try__4(TimeSpanValue a, TimeSpanValue b) {
        return notEquals(a, b);
    }
}
