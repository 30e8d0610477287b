/*
 * Keeps one key-field value in a normalized form so that numbers of different boxed types compare
 * and hash alike; the constructor normalizes once, and equals, hashCode and toString all read the
 * normalized value.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.ms.System.Decimal;

import java.math.BigDecimal;

/**
 * One value of a key field prepared for comparison: numbers are held as decimals, so that
 * 5, 5L and 5.0 compare and hash alike.
 */
public class ValueEntry {
    private final Object value;

    public ValueEntry(Object value) {
        this.value = normalize(value);
    }

    static Object normalize(Object value) {
        if (value instanceof Decimal) {
            return ((Decimal) value).toBigDecimal().stripTrailingZeros();
        }
        if (value instanceof Float || value instanceof Double) {
            double d = ((Number) value).doubleValue();
            // BigDecimal.valueOf throws on NaN and infinities, so those keep their boxed type; 5.0
            // gives a BigDecimal of scale 1, which stripTrailingZeros turns into 5, equal to the
            // one made from 5L.
            return Double.isNaN(d) || Double.isInfinite(d) ? value : BigDecimal.valueOf(d).stripTrailingZeros();
        }
        if (value instanceof Number) {
            return BigDecimal.valueOf(((Number) value).longValue()).stripTrailingZeros();
        }
        return value;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ValueEntry && (value == null ? ((ValueEntry) obj).value == null : value.equals(((ValueEntry) obj).value));
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
