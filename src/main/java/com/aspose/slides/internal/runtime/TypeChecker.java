package com.aspose.slides.internal.runtime;

import com.aspose.slides.exceptions.InvalidCastException;
import com.aspose.slides.ms.System.Decimal;

import java.util.HashMap;
import java.util.Map;

/**
 * The runtime's type tests, casts and numeric conversions. Numeric conversions take the boxed
 * source value and its .NET type code (6 Byte, 8 UInt16, 9 Int32, 10 UInt32, 11 Int64, 13 Single,
 * 14 Double, 15 Decimal, ...) and convert like an unchecked C# cast: fractions are truncated
 * toward zero and integers keep their low bits.
 */
public class TypeChecker {
    /**
     * Default-instance factories keyed by class. Every read and write synchronizes on this map, so
     * a registration made on one thread is seen by array creation on another. A type with no entry
     * gets null array elements and a null default.
     */
    private static final Map<Class<?>, ObjectFactory> FACTORIES = new HashMap<Class<?>, ObjectFactory>();

    /**
     * Protected so the alias classes in this and other packages can extend it and reach the static
     * methods under their own names.
     */
    protected TypeChecker() {
    }

    // ---- type tests ----

    public static boolean isInstance(Object obj, Class<?> type) {
        // A null object is never an instance. Boxing the class lets isInstance(5, int.class) test
        // against Integer.class and return true, where int.class.isInstance would be false for any
        // object.
        return obj != null && boxed(type).isInstance(obj);
    }

    public static boolean isInstanceOf(Object obj, Class<?> type) {
        // This and the other test names down to isValueOfType forward to isInstance, so a null
        // object gives false for each of them.
        return isInstance(obj, type);
    }

    public static boolean isType(Object obj, Class<?> type) {
        return isInstance(obj, type);
    }

    public static boolean isOfType(Object obj, Class<?> type) {
        return isInstance(obj, type);
    }

    public static boolean is(Object obj, Class<?> type) {
        return isInstance(obj, type);
    }

    public static boolean canCast(Object obj, Class<?> type) {
        return isInstance(obj, type);
    }

    public static boolean canCastTo(Object obj, Class<?> type) {
        return isInstance(obj, type);
    }

    public static boolean isAssignable(Object obj, Class<?> type) {
        return isInstance(obj, type);
    }

    public static boolean isAssignableTo(Object obj, Class<?> type) {
        return isInstance(obj, type);
    }

    public static boolean isDisposable(Object obj, Class<?> type) {
        return isInstance(obj, type);
    }

    public static boolean implementsType(Object obj, Class<?> type) {
        return isInstance(obj, type);
    }

    public static boolean implementsInterface(Object obj, Class<?> type) {
        return isInstance(obj, type);
    }

    public static boolean isTypeOf(Object obj, Class<?> type) {
        return isInstance(obj, type);
    }

    public static boolean instanceOf(Object obj, Class<?> type) {
        return isInstance(obj, type);
    }

    public static boolean isValueOfType(Object obj, Class<?> type) {
        return isInstance(obj, type);
    }

    // ---- casts: "as" forms give null on a mismatch, the others throw InvalidCastException ----

    @SuppressWarnings("unchecked")
    public static <T> T as(Object obj, Class<T> type) {
        // A null object and a mismatch both give null, so a null result cannot tell the two apart.
        return isInstance(obj, type) ? (T) obj : null;
    }

    public static <T> T asType(Object obj, Class<T> type) {
        return as(obj, type);
    }

    public static <T> T tryCast(Object obj, Class<T> type) {
        return as(obj, type);
    }

    public static <T> T tryCastTo(Object obj, Class<T> type) {
        return as(obj, type);
    }

    public static <T> T castOrNull(Object obj, Class<T> type) {
        return as(obj, type);
    }

    public static <T> T safeCast(Object obj, Class<T> type) {
        return as(obj, type);
    }

    public static <T> T castAs(Object obj, Class<T> type) {
        return as(obj, type);
    }

    @SuppressWarnings("unchecked")
    public static <T> T cast(Object obj, Class<T> type) {
        // Unlike the as forms, a null passes through as null here, as in a C# reference cast; only
        // a non-null value of another class throws.
        if (obj == null || boxed(type).isInstance(obj)) {
            return (T) obj;
        }
        // The message uses type.getName(), so a primitive target reads as int rather than
        // java.lang.Integer.
        throw new InvalidCastException("Unable to cast object of type '" + obj.getClass().getName()
                + "' to type '" + type.getName() + "'.");
    }

    public static <T> T castTo(Object obj, Class<T> type) {
        return cast(obj, type);
    }

    public static <T> T checkedCast(Object obj, Class<T> type) {
        return cast(obj, type);
    }

    /** Unboxes a value of exactly the given type; a null or a value of another type throws. */
    public static <T> T unbox(Object obj, Class<T> type) {
        // Checked before cast because cast would let null through, while unboxing a null into a
        // value type has to fail.
        if (obj == null) {
            throw new NullPointerException("Cannot unbox a null value to " + type.getName());
        }
        return cast(obj, type);
    }

    public static <T> T unboxing(Object obj, Class<T> type) {
        return unbox(obj, type);
    }

    public static <T> T unboxAs(Object obj, Class<T> type) {
        return unbox(obj, type);
    }

    public static <T> T unboxValue(Object obj, Class<T> type) {
        return unbox(obj, type);
    }

    public static Object box(Object value) {
        // Java autoboxing has already wrapped any primitive argument, so the value is returned as
        // it came.
        return value;
    }

    /** Converts a value to the given type, numbers converting between number types. */
    @SuppressWarnings("unchecked")
    public static <T> T convert(Object obj, Class<T> type) {
        Class<?> target = boxed(type);
        // An instance of the target class, or null, is returned unchanged with no conversion, so
        // convert(5, Integer.class) gives back the same Integer.
        if (obj == null || target.isInstance(obj)) {
            return (T) obj;
        }
        // Only these four source kinds convert. Anything else, such as a String, and any target
        // not listed below, such as Boolean, falls to cast and throws unless it is already an
        // instance.
        if (obj instanceof Number || obj instanceof Decimal || obj instanceof Character || obj instanceof Boolean) {
            if (target == Double.class) {
                return (T) Double.valueOf(toDouble(obj, 0));
            } else if (target == Float.class) {
                return (T) Float.valueOf(toFloat(obj, 0));
            } else if (target == Long.class) {
                return (T) Long.valueOf(toLong(obj, 0));
            } else if (target == Integer.class) {
                return (T) Integer.valueOf(toInt(obj, 0));
            } else if (target == Short.class) {
                // Short, byte and char targets narrow the 64-bit integral value and keep its low
                // bits: convert(300, Byte.class) gets 300 (0x12C) from toLong and keeps the low
                // byte 0x2C, which is 44.
                return (T) Short.valueOf((short) toLong(obj, 0));
            } else if (target == Byte.class) {
                return (T) Byte.valueOf((byte) toLong(obj, 0));
            } else if (target == Character.class) {
                return (T) Character.valueOf((char) toLong(obj, 0));
            } else if (target == Decimal.class) {
                return (T) toDecimal(obj, 0);
            }
        }
        // Reached for non-numeric sources or unlisted targets; since the instance test above
        // already failed, this throws InvalidCastException.
        return cast(obj, type);
    }

    public static <T> T convertTo(Object obj, Class<T> type) {
        return convert(obj, type);
    }

    // ---- types ----

    public static com.aspose.slides.ms.System.Type typeOf(Class<?> type) {
        // This and the other Type methods below wrap the class through Type.of.
        return com.aspose.slides.ms.System.Type.of(type);
    }

    public static com.aspose.slides.ms.System.Type toType(Class<?> type) {
        return com.aspose.slides.ms.System.Type.of(type);
    }

    public static com.aspose.slides.ms.System.Type getType(Class<?> type) {
        return com.aspose.slides.ms.System.Type.of(type);
    }

    public static com.aspose.slides.ms.System.Type typeToken(Class<?> type) {
        return com.aspose.slides.ms.System.Type.of(type);
    }

    public static com.aspose.slides.ms.System.Type resolveType(Class<?> type) {
        return com.aspose.slides.ms.System.Type.of(type);
    }

    public static <T> Class<T> enumType(Class<T> type) {
        return type;
    }

    /** The element type under which arrays of the type are made. */
    public static com.aspose.slides.ms.System.Type arrayType(Class<?> type) {
        return com.aspose.slides.ms.System.Type.of(type);
    }

    public static Class<?> elementType(Class<?> arrayType) {
        // Gives null when the class is not an array class.
        return arrayType.getComponentType();
    }

    public static Object newArray(com.aspose.slides.ms.System.Type elementType, int length) {
        // Unwraps the Type to its Java class and builds the array as the Class overload does.
        return newArray(elementType.getJavaClass(), length);
    }

    public static Object newArray(Class<?> elementType, int length) {
        // Array.newInstance throws for a negative length; elements start at zero for a primitive
        // element class and at null for others.
        Object array = java.lang.reflect.Array.newInstance(elementType, length);
        ObjectFactory factory = getFactory(elementType);
        // With a registered factory each slot gets its own create() result, so elements of a value
        // type are separate instances.
        if (factory != null) {
            for (int i = 0; i < length; i++) {
                java.lang.reflect.Array.set(array, i, factory.create());
            }
        }
        return array;
    }

    /** Registers how default instances of a value type are made (used to fill new arrays). */
    public static void registerFactory(Class<?> type, ObjectFactory factory) {
        synchronized (FACTORIES) {
            // A second registration for the same class replaces the first; a null factory is
            // stored and then reads back as no factory.
            FACTORIES.put(type, factory);
        }
    }

    public static ObjectFactory getFactory(Class<?> type) {
        synchronized (FACTORIES) {
            return FACTORIES.get(type);
        }
    }

    /** The default value of a type: zero for numbers, false, '\0', a registered default, else null. */
    @SuppressWarnings("unchecked")
    public static <T> T getDefaultValue(Class<T> type) {
        // A null class gives null rather than throwing.
        if (type == null) {
            return null;
        }
        // Boxing first makes int.class and Integer.class both give 0, so callers may pass either.
        Class<?> t = boxed(type);
        Object value = null;
        if (t == Integer.class) {
            value = 0;
        } else if (t == Long.class) {
            value = 0L;
        } else if (t == Double.class) {
            value = 0.0;
        } else if (t == Float.class) {
            value = 0.0f;
        } else if (t == Short.class) {
            value = (short) 0;
        } else if (t == Byte.class) {
            value = (byte) 0;
        } else if (t == Character.class) {
            value = '\0';
        } else if (t == Boolean.class) {
            value = false;
        } else if (t == Decimal.class) {
            value = Decimal.Zero;
        } else {
            // Other types look up a factory under the class as given and get a new instance from
            // each call; without a factory the default is null, as for a C# reference type.
            ObjectFactory factory = getFactory(type);
            if (factory != null) {
                value = factory.create();
            }
        }
        return (T) value;
    }

    public static <T> T defaultValue(Class<T> type) {
        return getDefaultValue(type);
    }

    public static <T> T getDefault(Class<T> type) {
        return getDefaultValue(type);
    }

    /** The wrapper class of a primitive class, else the class itself. */
    public static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == char.class) {
            return Character.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        }
        // void.class is the only primitive left at this point, so it maps to Void.class.
        return Void.class;
    }

    // ---- numeric conversions (unchecked C# casts) ----

    private static boolean isFloating(Object value) {
        // Only Double and Float count as floating; other Number classes take longValue in
        // integral.
        return value instanceof Double || value instanceof Float;
    }

    private static long integral(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot convert a null value");
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            // The Java cast from double to long truncates toward zero and saturates: -2.7 gives
            // -2, NaN gives 0 and 1e20 gives Long.MAX_VALUE.
            return isFloating(value) ? (long) n.doubleValue() : n.longValue();
        }
        if (value instanceof Decimal) {
            // Truncating first means a Decimal -2.7 also gives -2, the same as the floating
            // branch.
            return Decimal.toInt64(Decimal.truncate((Decimal) value));
        }
        if (value instanceof Character) {
            // A char widens to its UTF-16 code unit, so the result is never negative.
            return (Character) value;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        // Reached for any other class, such as String; a null was already rejected above with
        // NullPointerException.
        throw new InvalidCastException("Specified cast is not valid.");
    }

    public static double toDouble(Object value, int sourceTypeCode) {
        if (value instanceof Number) {
            // Any Number, floating or not, converts directly through doubleValue; a long beyond
            // 2^53 can lose low digits here.
            return ((Number) value).doubleValue();
        }
        if (value instanceof Decimal) {
            return Decimal.toDouble((Decimal) value);
        }
        // Only Character, Boolean and values of other classes get here; integral converts the
        // first two, and a null or another class throws there.
        return integral(value);
    }

    public static double castToDouble(Object value, int sourceTypeCode) {
        return toDouble(value, sourceTypeCode);
    }

    public static float toFloat(Object value, int sourceTypeCode) {
        // Goes through double and then narrows, so the result rounds once more: a long 16777217
        // becomes 16777216.0f.
        return (float) toDouble(value, sourceTypeCode);
    }

    public static long toLong(Object value, int sourceTypeCode) {
        // Truncates any fraction: toLong(2.9, 0) gives 2.
        return integral(value);
    }

    public static long roundLong(Object value, int sourceTypeCode) {
        // This truncates like toLong: 2.9 gives 2 and -2.9 gives -2.
        return toLong(value, sourceTypeCode);
    }

    public static long castToLong(Object value, int sourceTypeCode) {
        return integral(value);
    }

    public static int toInt(Object value, int sourceTypeCode) {
        // Floating values cast straight from double, which saturates: 3e9 gives Integer.MAX_VALUE.
        // Every other kind goes through integral and then keeps the low 32 bits: a Long 4294967297
        // gives 1. So out-of-range floats and out-of-range integers end up differently.
        return isFloating(value) ? (int) ((Number) value).doubleValue() : (int) integral(value);
    }

    public static int castToInteger(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    /** The value as a 64-bit integer (fractions truncated), for writing as an integer attribute. */
    public static long validate(Object value, int sourceTypeCode) {
        return integral(value);
    }

    /** The digits of the value in the radix (2 to 36), with a leading '-' when negative. */
    public static String toRadixString(long value, int radix) {
        // Long.toString falls back to radix 10 when the radix is outside 2 to 36.
        return Long.toString(value, radix);
    }

    public static int toInt32(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    public static int castToInt(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    public static int castToInt32(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    public static int convertToInt(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    public static int convertToInt32(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    public static int objectToInt(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    public static int convertInt(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    /**
     * This overload of convert takes an int code and returns an int; passing a Class picks the
     * generic convert above instead, so convert(x, 14) truncates to int while convert(x,
     * Double.class) gives a Double.
     */
    public static int convert(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    public static int convertTo(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    /**
     * The same overload split holds for castTo and convertTo: an int second argument truncates to
     * int, a Class argument casts or converts.
     */
    public static int castTo(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    public static int truncate(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    /**
     * This and roundToInt, roundUp and roundToPrecision truncate toward zero like toInt: 2.5 and
     * 2.9 give 2, -2.5 gives -2.
     */
    public static int roundTo(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    public static int roundToInt(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    public static int roundUp(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    public static int roundToPrecision(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    public static byte toByte(Object value, int sourceTypeCode) {
        // Narrows the int result to its low 8 bits: 300 gives 44 and 255 gives -1.
        return (byte) toInt(value, sourceTypeCode);
    }

    public static byte castToByte(Object value, int sourceTypeCode) {
        return toByte(value, sourceTypeCode);
    }

    public static byte convertByte(Object value, int sourceTypeCode) {
        return toByte(value, sourceTypeCode);
    }

    /**
     * Gives the same wrapped low byte as toByte: 300 gives 44 here as well.
     */
    public static byte toClampedByte(Object value, int sourceTypeCode) {
        return toByte(value, sourceTypeCode);
    }

    public static byte clampToByte(Object value, int sourceTypeCode) {
        return toByte(value, sourceTypeCode);
    }

    public static int toIntRounded(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    /**
     * Like clamp and toIntRounded, this truncates and wraps as toInt does: 2.7 gives 2.
     */
    public static int round(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    public static int clamp(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    public static long castToInt64(Object value, int sourceTypeCode) {
        return toLong(value, sourceTypeCode);
    }

    public static long toInt64(Object value, int sourceTypeCode) {
        return toLong(value, sourceTypeCode);
    }

    public static int unboxTo(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    public static int castNumber(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    /**
     * No range is checked: an out-of-range Long wraps to its low 32 bits and an out-of-range
     * double saturates, as in toInt.
     */
    public static int checkRange(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    public static int castInt(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    public static int convertToType(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    /**
     * Returns the truncated int, not text.
     */
    public static int format(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    public static int limit(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    public static long validateLong(Object value, int sourceTypeCode) {
        return toLong(value, sourceTypeCode);
    }

    public static int validateInt(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    public static int castToValue(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    public static int castBoxedToInt(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    /**
     * Converts to int: 2.5f gives 2.
     */
    public static int convertFloat(Object value, int sourceTypeCode) {
        return toInt(value, sourceTypeCode);
    }

    /** An unsigned 32-bit conversion: the low 32 bits as a non-negative long. */
    public static long toUInt32(Object value, int sourceTypeCode) {
        // Masking the 64-bit value keeps its low 32 bits as a non-negative long: -1 gives
        // 4294967295 and 4294967296 gives 0.
        return integral(value) & 0xFFFFFFFFL;
    }

    public static double toDoubleScaled(Object value, int sourceTypeCode) {
        return toDouble(value, sourceTypeCode);
    }

    public static Decimal toDecimal(Object value, int sourceTypeCode) {
        if (value instanceof Decimal) {
            // A Decimal is returned as the same object.
            return (Decimal) value;
        }
        if (value instanceof Double) {
            // Floating values go through the Decimal factories for double and float, which keep
            // the fractions that integral would drop.
            return Decimal.fromDouble((Double) value);
        }
        if (value instanceof Float) {
            return Decimal.fromFloat((Float) value);
        }
        // Every other kind goes through integral, including integer Numbers, Character and
        // Boolean, so a BigDecimal loses its fraction and a null throws.
        return Decimal.fromLong(integral(value));
    }
}
