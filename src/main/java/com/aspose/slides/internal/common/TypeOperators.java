package com.aspose.slides.internal.common;

/** The type tests of the C# "is" operator. */
public final class TypeOperators {
    private TypeOperators() {
    }

    /** True when the object is not null and an instance of the type. */
    public static boolean is(Object obj, Class<?> type) {
        return obj != null && type.isInstance(obj);
    }

    /** Same as {@link #is}. */
    public static boolean isInstanceOf(Object obj, Class<?> type) {
        return is(obj, type);
    }
}
