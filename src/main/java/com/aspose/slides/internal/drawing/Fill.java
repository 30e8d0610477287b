package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.Transform3D;
import com.aspose.slides.internal.graphics.Canvas2;

/**
 * A device brush made from a drawing brush: what a shape is filled with at paint time, with its
 * transform (from brush space to page space) and a wrap mode (0 tile, 1 tile flip X, 2 tile flip Y,
 * 3 tile flip XY, 4 clamp).
 */
public abstract class Fill extends Canvas2 {
    private int wrapMode;

    public int getWrapMode() {
        return wrapMode;
    }

    public void setWrapMode(int value) {
        if (value < 0 || value > 4) {
            throw new com.aspose.slides.exceptions.ArgumentException("Invalid wrap mode: " + value);
        }
        wrapMode = value;
    }

    /** A copy of the brush transform. */
    public Transform3D getTransform() {
        return Transform3D.of(getMatrix());
    }

    /** Replaces the brush transform with a copy of value. */
    public void setTransform(Matrix value) {
        multiply(value);
    }

    @Override
    public void scale(float sx, float sy) {
        super.scale(sx, sy);
    }

    @Override
    public void translate(float dx, float dy) {
        super.translate(dx, dy);
    }

    /**
     * The one colour this fill paints everywhere (ARGB), or null when it paints more than one
     * (gradients, hatches, textures).
     */
    protected Integer uniformArgb() {
        return null;
    }

    /** True when the fill paints exactly color everywhere. */
    public boolean matches(com.aspose.slides.internal.colors.ColorValue color) {
        Integer argb = uniformArgb();
        return argb != null && color != null && argb.intValue() == color.toArgb();
    }

    @Override
    public Object deepClone() {
        Fill result = (Fill) copy();
        result.immutable = false;
        return result;
    }
}
