package com.aspose.slides;

import com.aspose.slides.internal.runtime.StructBase;
import com.aspose.slides.ms.System.ObjectComparer;

/**
 * The box of a measured math glyph. The glyph is drawn with the top of its box at y 0: width is
 * its advance, height its (possibly stretched) size, top how far its box reaches above the
 * baseline when it is centred on the math axis, and bottom the y of the lower edge of the box.
 */
class GlyphBox extends StructBase {
    public float width;
    public float height;
    public float top;
    public float bottom;

    public GlyphBox() {
    }

    private boolean isEqualTo(GlyphBox other) {
        return other.width == this.width && other.height == this.height
                && other.top == this.top && other.bottom == this.bottom;
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((GlyphBox) target);
    }

    @Override
    public Object clone() {
        return copy();
    }

    public GlyphBox copy() {
        GlyphBox result = new GlyphBox();
        copyTo(result);
        return result;
    }

    public void copyTo(GlyphBox target) {
        target.width = width;
        target.height = height;
        target.top = top;
        target.bottom = bottom;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectComparer.referenceEquals(null, obj))
            return false;
        if (ObjectComparer.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof GlyphBox))
            return false;
        return isEqualTo((GlyphBox) obj);
    }
}
