/*
 * Holds a PDF number as a double, plus a flag telling whether it was made from an integer. parse
 * picks the kind from the token, and toString writes the number back in PDF syntax. The accessors
 * all read the same double, narrowed by a Java cast.
 */
package com.aspose.slides.internal.cos;

import java.math.BigDecimal;

/** A PDF number. Integers keep their exact value; reals are held as double. */
public class CosNumber extends CosValue {
    private final double value;
    private final boolean integer;

    public CosNumber(double value) {
        this.value = value;
        this.integer = false;
    }

    public CosNumber(long value) {
        this.value = value;
        this.integer = true;
    }

    /** Parses a number token ("12", "-3.5", ".5"). */
    public static CosNumber parse(String text) {
        // A token without a dot is tried as a long first. One that overflows or has an exponent,
        // such as "1e5", falls through to the real parse below.
        if (text.indexOf('.') < 0) {
            try {
                return new CosNumber(Long.parseLong(text));
            } catch (NumberFormatException e) {
                // too long for a long: read it as a real
            }
        }
        return new CosNumber(Double.parseDouble(text));
    }

    public boolean isInteger() {
        return integer;
    }

    @Override
    public float getValue() {
        return (float) value;
    }

    public float floatValue() {
        return (float) value;
    }

    public float getFloatValue() {
        return (float) value;
    }

    public double doubleValue() {
        return value;
    }

    public int intValue() {
        return (int) value;
    }

    public long longValue() {
        return (long) value;
    }

    /** The number as it is written in PDF. */
    public String getText() {
        return toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Only the numeric value is compared, so the integer 2 and the real 2.0 are equal.
        return obj instanceof CosNumber && ((CosNumber) obj).value == value;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(value);
    }

    @Override
    public String toString() {
        // Integers, and whole reals below 1e15 in size, print without a fraction, so the real 3.0
        // gives "3". Other values go through BigDecimal, which avoids exponent form: 1e-7 gives
        // "0.0000001".
        if (integer || value == Math.rint(value) && Math.abs(value) < 1e15) {
            return Long.toString((long) value);
        }
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
