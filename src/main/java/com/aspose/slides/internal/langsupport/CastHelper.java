package com.aspose.slides.internal.langsupport;

import com.aspose.slides.internal.runtime.TypeChecker;

/** Type tests and conversions under the names some callers use; each hands on to TypeChecker. */
public final class CastHelper {
    private CastHelper() {
    }

    /** True when obj is non-null and an instance of type. */
    public static boolean isInstance(Object obj, Class<?> type) {
        return TypeChecker.isInstance(obj, type);
    }

    public static boolean isOfType(Object obj, Class<?> type) {
        return TypeChecker.isInstance(obj, type);
    }

    /** obj as type: null when obj is not one (callers test the result for null). */
    public static <T> T asType(Object obj, Class<T> type) {
        return TypeChecker.as(obj, type);
    }

    /** A number to int, the source type given by its type code. */
    public static int toInt(Object value, int sourceTypeCode) {
        return TypeChecker.toInt(value, sourceTypeCode);
    }

    /** A boxed value to type, which may be a primitive class; null throws. */
    public static <T> T unbox(Object value, Class<T> type) {
        return TypeChecker.unbox(value, type);
    }

    /** The runtime type object of a class. */
    public static com.aspose.slides.ms.System.Type typeOf(Class<?> type) {
        return TypeChecker.typeOf(type);
    }
}
