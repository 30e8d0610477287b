package com.aspose.slides.ms.System;

/**
 * The time interval of {@link TimeSpan} under the short names some callers use: for__3 the zero
 * interval, long__2 a copy, int__6 copies into a target, try__4 inequality.
 */
public class r extends TimeSpan {
    public static final r for__3 = new r();

    public r() {
        super();
    }

    private r(long ticks) {
        super(ticks);
    }

    public final r long__2() {
        return new r(getTicks());
    }

    public final void int__6(r target) {
        CloneTo(target);
    }

    public static boolean try__4(r a, r b) {
        return notEquals(a, b);
    }
}
