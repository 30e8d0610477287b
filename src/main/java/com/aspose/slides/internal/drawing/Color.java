/*
 * Holds a colour as four channels in signed bytes and converts it to and from a packed 32-bit ARGB
 * int, with alpha in the top byte and blue in the lowest. The factories fill the channels by
 * shifting and masking the int, and toArgb masks each byte back to 0..255 before shifting it into
 * place. Copying, cloning and equality all work on the same four channels, and the static
 * comparison helpers also accept nulls.
 */
package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.common.CloneableObject;
import com.aspose.slides.ms.System.ObjectComparer;

public class Color extends CloneableObject {
    /**
     * Shared instance with all channels 0; its fields are public and mutable, so a write to them
     * is seen by every user of EMPTY.
     */
    public static final Color EMPTY;

    static {
        EMPTY = new Color();
    }

    /**
     * Channels are signed Java bytes, so a channel of 200 is held here as -56; the getters mask it
     * back to 0..255.
     */
    public byte red;
    public byte alpha;
    public byte green;
    public byte blue;

    public static Color fromArgb(int argb) {
        Color obj = new Color();
        // Shift, then mask to one byte: 0x80FF0000 gives alpha 0x80, stored as -128, red 0xFF,
        // stored as -1, and green and blue 0.
        obj.alpha = (byte) (argb >> 24 & 255);
        obj.red = (byte) (argb >> 16 & 255);
        obj.green = (byte) (argb >> 8 & 255);
        obj.blue = (byte) (argb & 255);
        return obj;
    }

    /** The colour of a packed ARGB value as the platform calls give it; same as fromArgb. */
    public static Color fromNative(int argb) {
        return fromArgb(argb);
    }

    private boolean sameArgb(Color obj) {
        return obj.alpha == alpha && obj.red == red && obj.green == green && obj.blue == blue;
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((Color) target);
    }

    @Override
    public Object clone() {
        return copy();
    }

    public final RgbColor toRgb() {
        // Alpha is dropped, so colours that differ only in alpha give equal RgbColor values.
        RgbColor obj = new RgbColor();
        obj.red = red;
        obj.green = green;
        obj.blue = blue;
        return obj;
    }

    public void copyTo(Color dst) {
        dst.alpha = alpha;
        dst.red = red;
        dst.green = green;
        dst.blue = blue;
    }

    public boolean equals(Object value) {
        // Null is never equal, and the same reference is equal without comparing channels.
        if (ObjectComparer.referenceEquals(null, value)) return false;
        if (ObjectComparer.referenceEquals(this, value)) return true;
        if (!(value instanceof Color)) return false;
        return sameArgb((Color) value);
    }

    public Color copy() {
        Color dst = new Color();
        copyTo(dst);
        return dst;
    }

    public final int toArgb() {
        // Without the masks a negative byte would sign-extend; blue -1 alone would become
        // 0xFFFFFFFF and overwrite the other three channels.
        return (alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | blue & 0xFF;
    }

    /** The empty colour: all channels 0, as EMPTY. */
    public static Color emptyColor() {
        return new Color();
    }

    /** Opaque black. */
    public static Color solidColor() {
        // 0xFF000000 is a negative int literal, but fromArgb's shift and mask still extract alpha
        // 255.
        return fromArgb(0xFF000000);
    }

    /** True when every channel is 0. */
    public final boolean isEmpty() {
        // Only all four channels at 0 count; alpha 0 with red 255 packs to 0x00FF0000 and is not
        // empty.
        return toArgb() == 0;
    }

    public final int getAlpha() {
        return alpha & 0xFF;
    }

    public final int getRed() {
        return red & 0xFF;
    }

    public final int getGreen() {
        return green & 0xFF;
    }

    public final int getBlue() {
        return blue & 0xFF;
    }

    /** Same channels; two nulls are equal, a null and a colour are not. */
    public static boolean areEqual(Color a, Color b) {
        // When either argument is null, the result is true only if both are null.
        if (a == null || b == null) {
            return a == b;
        }
        return a.sameArgb(b);
    }

    public static boolean areNotEqual(Color a, Color b) {
        return !areEqual(a, b);
    }

    public static boolean isSameColor(Color a, Color b) {
        return areEqual(a, b);
    }

    /** The same colour as an immutable colour value. */
    public final com.aspose.slides.internal.colors.ColorValue toColorValue() {
        return com.aspose.slides.internal.colors.ColorValue.fromArgb(toArgb());
    }

    /** The colour of the four components; each is taken modulo 256. */
    public static Color fromArgb(int alpha, int red, int green, int blue) {
        // Masking wraps each value into 0..255: alpha 300 becomes 44 and -1 becomes 255.
        return fromArgb((alpha & 255) << 24 | (red & 255) << 16 | (green & 255) << 8 | (blue & 255));
    }
}
