package com.aspose.slides.ms.System;

/**
 * The object comparisons of {@link ObjectComparer} that callers use:
 * sameReference reference equality, objectsEqual Object.Equals(a, b).
 */
public final class ObjectEquality extends ObjectComparer {
    private ObjectEquality() {
    }

    public static boolean sameReference(Object a, Object b) {
        return referenceEquals(a, b);
    }

    public static boolean objectsEqual(Object a, Object b) {
        return areEqual(a, b);
    }
}
