package com.aspose.slides.internal.util;

/** Rounding to integers the .NET way: halves go to the even neighbour. */
public final class Rounding {
    private Rounding() {
    }

    public static int toInt(double value) {
        return (int) Math.rint(value);
    }
}
