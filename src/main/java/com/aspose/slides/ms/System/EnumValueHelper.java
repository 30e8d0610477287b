package com.aspose.slides.ms.System;

/**
 * Enum value helpers under the names some callers use: the hash codes of enum values (their
 * underlying integer, as .NET hashes them) and the equality of two boxed enum values.
 */
public final class EnumValueHelper {
    private EnumValueHelper() {
    }

    /** The hash code of an enum value backed by a 64-bit or narrower integer. */
    public static int longEnumHash(long value) {
        return (int) (value ^ (value >>> 32));
    }

    /** The hash code of an int-backed enum value: the value itself. */
    public static int intEnumHash(int value) {
        return value;
    }

    /** The hash code of an enum value backed by a 64-bit or narrower integer. */
    public static int int64EnumHash(long value) {
        return (int) (value ^ (value >>> 32));
    }

    /** Whether two boxed enum values are of the same enum type and hold the same value. */
    public static boolean enumValuesEqual(Class<?> typeA, Object a, Class<?> typeB, Object b) {
        if (typeA != typeB) {
            return false;
        }
        return a == null ? b == null : a.equals(b);
    }
}
