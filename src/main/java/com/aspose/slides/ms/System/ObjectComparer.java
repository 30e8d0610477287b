package com.aspose.slides.ms.System;

import java.util.IdentityHashMap;

/**
 * .NET object identity and equality: ReferenceEquals, the static Object.Equals(a, b) and GetType.
 */
public class ObjectComparer {
    /** Pairs whose equals is running on this thread, so that an equals calling back here ends. */
    private static final ThreadLocal<IdentityHashMap<Object, Object>> IN_PROGRESS = new ThreadLocal<IdentityHashMap<Object, Object>>() {
        @Override
        protected IdentityHashMap<Object, Object> initialValue() {
            return new IdentityHashMap<Object, Object>();
        }
    };

    protected ObjectComparer() {
    }

    public static boolean referenceEquals(Object a, Object b) {
        return a == b;
    }

    public static boolean isSame(Object a, Object b) {
        return a == b;
    }

    public static boolean areSame(Object a, Object b) {
        return a == b;
    }

    /**
     * Object.Equals(a, b): same reference, or both non-null and a.equals(b). When a.equals(b) is
     * itself asking this about the same pair (an equals method starting with this test), the
     * inner call answers with reference equality only.
     */
    public static boolean areEqual(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        IdentityHashMap<Object, Object> running = IN_PROGRESS.get();
        if (running.get(a) == b) {
            return false;
        }
        Object previous = running.put(a, b);
        try {
            return a.equals(b);
        } finally {
            if (previous == null) {
                running.remove(a);
            } else {
                running.put(a, previous);
            }
        }
    }

    public static boolean equals(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return areEqual(a, b);
    }

    public static Type getType(Object obj) {
        return Type.of(obj.getClass());
    }

    public static Type typeOf(Object obj) {
        return Type.of(obj.getClass());
    }

    public static Type getTypeOf(Object obj) {
        return Type.of(obj.getClass());
    }

    /** The simple name of the object's class (Type.Name). */
    public static String getTypeName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    public static int identityHashCode(Object obj) {
        return System.identityHashCode(obj);
    }
}
