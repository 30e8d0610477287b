package com.aspose.slides.internal.textmaster;

import com.aspose.slides.ms.System.StringUtil;

/**
 * A 32-bit colour as the binary records store it: red, green and blue in the low three bytes and
 * an index in the high byte. Index 0 to 7 names a colour of the colour scheme, 0xFE means the RGB
 * bytes are the colour and 0xFF means no colour is set.
 */
public class ColorValue {
    public static final int SCHEME_COUNT = 8;
    public static final int INDEX_RGB = 0xFE;
    public static final int INDEX_NONE = 0xFF;

    private final long rawValue;

    public ColorValue(long rawValue) {
        this.rawValue = rawValue & 0xFFFFFFFFL;
    }

    public static ColorValue fromRgb(int red, int green, int blue) {
        return new ColorValue(((long) INDEX_RGB << 24) | ((blue & 0xFF) << 16) | ((green & 0xFF) << 8) | (red & 0xFF));
    }

    public static ColorValue fromSchemeIndex(int index) {
        return new ColorValue((long) (index & 0xFF) << 24);
    }

    public final long getRawValue() {
        return rawValue;
    }

    public final int getRed() {
        return (int) (rawValue & 0xFF);
    }

    public final int getGreen() {
        return (int) ((rawValue >> 8) & 0xFF);
    }

    public final int getBlue() {
        return (int) ((rawValue >> 16) & 0xFF);
    }

    public final int getIndex() {
        return (int) ((rawValue >> 24) & 0xFF);
    }

    public final boolean isSchemeColor() {
        return getIndex() < SCHEME_COUNT;
    }

    public final boolean isRgb() {
        return getIndex() == INDEX_RGB;
    }

    /** The colour as 0xAARRGGBB, fully opaque; only meaningful for an RGB colour. */
    public final int toArgb() {
        return 0xFF000000 | (getRed() << 16) | (getGreen() << 8) | getBlue();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ColorValue && ((ColorValue) obj).rawValue == rawValue;
    }

    @Override
    public int hashCode() {
        return (int) rawValue;
    }

    @Override
    public String toString() {
        return StringUtil.format("0x{0}", Long.toHexString(rawValue));
    }
}
