package com.aspose.slides.internal.tracking;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A mutable stamp marking a version of some state. Holders copy {@link #empty} into their stamp
 * when the state changes, so that whatever was computed under the old stamp is seen as stale;
 * {@link #next()} gives a fresh stamp for a computed result.
 */
public final class ChangeStamp {
    private static final AtomicLong COUNTER = new AtomicLong();

    /** The stamp of nothing computed yet; never handed out by next(). */
    public static final ChangeStamp empty = new ChangeStamp();

    private long value;

    public ChangeStamp() {
    }

    private ChangeStamp(long value) {
        this.value = value;
    }

    public static ChangeStamp next() {
        return new ChangeStamp(COUNTER.incrementAndGet());
    }

    public boolean isEmpty() {
        return value == 0;
    }

    public void copyTo(ChangeStamp target) {
        target.value = value;
    }

    public ChangeStamp copy() {
        return new ChangeStamp(value);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ChangeStamp && ((ChangeStamp) obj).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
