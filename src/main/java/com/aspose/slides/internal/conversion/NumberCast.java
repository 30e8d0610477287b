package com.aspose.slides.internal.conversion;

import com.aspose.slides.ms.System.Decimal;

/**
 * Casts a boxed number to int the way a cast from its source type works. The type code names the
 * source type (3 Boolean, 4 Char, 5 SByte, 6 Byte, 7 Int16, 8 UInt16, 9 Int32, 10 UInt32, 11 Int64,
 * 12 UInt64, 13 Single, 14 Double, 15 Decimal): unsigned sources are read without sign, so a UInt16
 * held as the short -1 gives 65535, and floating sources drop their fraction.
 */
public final class NumberCast {
    private NumberCast() {
    }

    public static int toInt(Object value, int sourceTypeCode) {
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? 1 : 0;
        }
        if (value instanceof Character) {
            return ((Character) value).charValue();
        }
        if (value instanceof Decimal) {
            return (int) Decimal.toDouble((Decimal) value);
        }
        if (!(value instanceof Number)) {
            throw new ClassCastException("The value cannot be cast to int.");
        }
        Number number = (Number) value;
        switch (sourceTypeCode) {
            case 6:
                return number.intValue() & 0xFF;
            case 8:
                return number.intValue() & 0xFFFF;
            case 13:
            case 14:
                return (int) number.doubleValue();
            default:
                return value instanceof Float || value instanceof Double ? (int) number.doubleValue() : (int) number.longValue();
        }
    }
}
