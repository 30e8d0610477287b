/*
 * A three-channel colour without alpha, stored as signed bytes, with value copies and value
 * equality. hashCode packs the channels as 0xRRGGBB after masking each to 0..255, so the hash is
 * never negative and equal colours hash alike.
 */
package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.common.CloneableObject;
import com.aspose.slides.ms.System.ObjectComparer;

public class RgbColor extends CloneableObject {
    public byte red;
    public byte blue;
    public byte green;

    private boolean componentsEqual(RgbColor obj) {
        // Comparing the signed bytes directly gives the same result as comparing the masked 0..255
        // values.
        return obj.red == red && obj.green == green && obj.blue == blue;
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((RgbColor) target);
    }

    @Override
    public Object clone() {
        return copy();
    }

    public RgbColor copy() {
        RgbColor dst = new RgbColor();
        copyTo(dst);
        return dst;
    }

    public void copyTo(RgbColor dst) {
        dst.red = red;
        dst.green = green;
        dst.blue = blue;
    }

    public boolean equals(Object value) {
        if (ObjectComparer.referenceEquals(null, value)) return false;
        if (ObjectComparer.referenceEquals(this, value)) return true;
        if (!(value instanceof RgbColor)) return false;
        return componentsEqual((RgbColor) value);
    }

    @Override
    public int hashCode() {
        // Red -1 (255), green 0 and blue 16 pack to 0xFF0010, which is 16711696.
        return ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF);
    }
}
