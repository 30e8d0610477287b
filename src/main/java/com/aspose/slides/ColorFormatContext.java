package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.model.ColorF;

/**
 * A resolved color as four float channels from 0 to 1: alpha, red, green and blue. Colors are
 * mixed, shaded and converted in this form and turned into an ArgbColor at the end, each channel
 * rounded to 0..255.
 */
class ColorFormatContext {
    float alpha;
    float red;
    float green;
    float blue;

    ColorFormatContext(float alpha, float red, float green, float blue) {
        this.alpha = alpha;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * The channels of color as fractions: 255 becomes 1.
     */
    ColorFormatContext(ArgbColor color) {
        this((color.getA() & 0xFF) / 255.0F, (color.getR() & 0xFF) / 255.0F, (color.getG() & 0xFF) / 255.0F,
                (color.getB() & 0xFF) / 255.0F);
    }

    /**
     * An opaque color from hue in degrees (taken modulo 360), saturation and luminance from 0 to 1.
     * For hue 0, saturation 1 and luminance 0.5 this is pure red.
     */
    static ColorFormatContext fromHsl(float hue, float saturation, float luminance) {
        if (saturation == 0.0F) {
            return new ColorFormatContext(1.0F, luminance, luminance, luminance);
        }
        float h = (hue % 360.0F) / 360.0F;
        if (h < 0.0F) {
            h += 1.0F;
        }
        float q = luminance < 0.5F
                ? luminance * (1.0F + saturation)
                : luminance + saturation - luminance * saturation;
        float p = 2.0F * luminance - q;
        return new ColorFormatContext(1.0F,
                hueToChannel(p, q, h + 1.0F / 3.0F),
                hueToChannel(p, q, h),
                hueToChannel(p, q, h - 1.0F / 3.0F));
    }

    private static float hueToChannel(float p, float q, float t) {
        if (t < 0.0F) {
            t += 1.0F;
        }
        if (t > 1.0F) {
            t -= 1.0F;
        }
        if (t < 1.0F / 6.0F) {
            return p + (q - p) * 6.0F * t;
        }
        if (t < 0.5F) {
            return q;
        }
        if (t < 2.0F / 3.0F) {
            return p + (q - p) * (2.0F / 3.0F - t) * 6.0F;
        }
        return p;
    }

    static float clamp(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }

    /** The color as ARGB, each channel clamped and rounded to 0..255. */
    final ArgbColor toArgbColor() {
        return ArgbColor.fromArgb(new ColorF(red, green, blue, alpha).toArgb());
    }

    /** Same as toArgbColor. */
    final ArgbColor getColor() {
        return toArgbColor();
    }

    /** True when other is not null and all four channels are equal. */
    final boolean isEqual(ColorFormatContext other) {
        return other != null && alpha == other.alpha && red == other.red && green == other.green
                && blue == other.blue;
    }

    /** Same as isEqual. */
    final boolean sameAs(ColorFormatContext other) {
        return isEqual(other);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ColorFormatContext && isEqual((ColorFormatContext) obj);
    }

    @Override
    public int hashCode() {
        int hash = Float.floatToIntBits(alpha);
        hash = hash * 31 + Float.floatToIntBits(red);
        hash = hash * 31 + Float.floatToIntBits(green);
        return hash * 31 + Float.floatToIntBits(blue);
    }
}
