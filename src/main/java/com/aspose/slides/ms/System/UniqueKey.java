package com.aspose.slides.ms.System;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A value key that tells apart one unit of work from another (e.g. one workbook load). Keys made by
 * {@link #newKey()} are distinct within the process; copies of a key are equal to it.
 */
public final class UniqueKey {
    private static final AtomicLong NEXT = new AtomicLong();

    private final long id;

    private UniqueKey(long id) {
        this.id = id;
    }

    /** A key not equal to any key made before. */
    public static UniqueKey newKey() {
        return new UniqueKey(NEXT.incrementAndGet());
    }

    /** A value copy of this key, equal to it. */
    public UniqueKey copy() {
        return new UniqueKey(id);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof UniqueKey && ((UniqueKey) obj).id == id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public String toString() {
        return "UniqueKey#" + id;
    }
}
