package com.aspose.slides.internal.graphics;

/**
 * A colour as the drawing layer keeps it: either empty (no colour set) or one ARGB value. The
 * concrete colour is {@link ArgbColor}.
 */
public abstract class Color {
    public abstract boolean isEmpty();

    public abstract int toArgb();

    /** The default colour: empty. */
    public static ArgbColor defaultColor() {
        return ArgbColor.EMPTY.copy();
    }

    /** The ARGB value of the colour, or null when it is empty. */
    public static Integer toArgbValue(Color color) {
        return color == null || color.isEmpty() ? null : Integer.valueOf(color.toArgb());
    }
}
