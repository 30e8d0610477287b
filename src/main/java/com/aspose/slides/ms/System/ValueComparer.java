package com.aspose.slides.ms.System;

/** The name under which some callers reach the {@link FloatChecks} comparisons. */
public final class ValueComparer extends FloatChecks {
    private ValueComparer() {
    }

    /** Object.Equals(a, b): two nulls are equal, otherwise a's equals decides. */
    public static boolean areEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
