package com.aspose.slides.internal.util;

import com.aspose.slides.exceptions.InvalidCastException;

/**
 * Run-time type tests and casts with the .NET meaning: "is" is false for null, "as" (tryCast)
 * gives null when the object is not of the type, a cast fails with InvalidCastException. A
 * primitive class stands for its wrapper (int.class tests for Integer).
 */
public class TypeUtil {
    protected TypeUtil() {
    }

    public static boolean isInstanceOf(Object obj, Class<?> type) {
        return obj != null && wrapperOf(type).isInstance(obj);
    }

    public static boolean isInstance(Object obj, Class<?> type) {
        return isInstanceOf(obj, type);
    }

    public static boolean is(Object obj, Class<?> type) {
        return isInstanceOf(obj, type);
    }

    public static boolean canCast(Object obj, Class<?> type) {
        return isInstanceOf(obj, type);
    }

    /** The object as the type, or null when it is not one. */
    @SuppressWarnings("unchecked")
    public static <T> T tryCast(Object obj, Class<T> type) {
        return isInstanceOf(obj, type) ? (T) obj : null;
    }

    /** The object as the type; null stays null, another type fails. */
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object obj, Class<T> type) {
        if (obj == null || isInstanceOf(obj, type)) {
            return (T) obj;
        }
        throw new InvalidCastException("Unable to cast object of type '" + obj.getClass().getName()
                + "' to type '" + type.getName() + "'.");
    }

    static Class<?> wrapperOf(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        if (type == char.class) {
            return Character.class;
        }
        return Void.class;
    }
}
