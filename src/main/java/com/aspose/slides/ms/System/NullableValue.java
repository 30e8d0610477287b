package com.aspose.slides.ms.System;

/**
 * The nullable value of {@link Nullable} that callers use: requireValue the
 * value, copyNullable a copy, and the static comparisons nullableEquals (equal) and nullableNotEquals (not equal), where a
 * null reference counts as a nullable without a value.
 */
public class NullableValue<T> extends Nullable<T> {
    public NullableValue() {
        super();
    }

    public NullableValue(T value) {
        super(value);
    }

    public final T requireValue() {
        return getValue();
    }

    public final NullableValue<T> copyNullable() {
        return hasValue() ? new NullableValue<T>(getValue()) : new NullableValue<T>();
    }

    public static boolean nullableEquals(Nullable a, Nullable b) {
        return valuesEqual(a, b);
    }

    public static boolean nullableNotEquals(Nullable a, Nullable b) {
        return valuesNotEqual(a, b);
    }
}
