package com.aspose.slides.internal.util;

/** Rounding to integers the .NET way: halves go to the even neighbour. */
public final class RoundingHelper {
    private RoundingHelper() {
    }

    public static int round(float value) {
        return (int) Math.rint(value);
    }
}
