package com.aspose.slides.internal.runtime;

/**
 * The name under which some callers reach the {@link TypeChecker} conversions, with the unboxing
 * of a value held as an object.
 */
public final class Conversions extends TypeChecker {
    private Conversions() {
    }

    /**
     * The boxed value as the given type: unchanged when it already is one, numbers converted
     * between number types (a primitive type gives its boxed form).
     */
    public static <T> T unboxTo(Object value, Class<T> type) {
        return convert(value, type);
    }
}
