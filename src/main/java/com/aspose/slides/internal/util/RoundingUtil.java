package com.aspose.slides.internal.util;

/**
 * Rounding to a whole number the .NET way (halves go to the even neighbour). The second argument
 * is the .NET type code of the value (13 Single, 14 Double); both round the same.
 */
public final class RoundingUtil {
    private RoundingUtil() {
    }

    public static long round(double value, int typeCode) {
        return (long) Math.rint(value);
    }
}
