package com.aspose.slides.internal.drawing;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2d.HatchFill;
import com.aspose.slides.internal.paint.LinearGradientFill;
import com.aspose.slides.internal.paint.PathGradientFill;

/**
 * A device pen: the fill it strokes with and its line settings. Pen types follow the fill:
 * 0 solid, 1 hatch, 2 texture, 3 path gradient, 4 linear gradient.
 */
public class NativePen extends com.aspose.slides.internal.graphics.PenStyle {
    private final Fill brush;
    private float[] dashPattern = new float[0];
    private float[] compoundArray = new float[0];

    public NativePen(Fill brush) {
        super(1f);
        if (brush == null) {
            throw new ArgumentNullException("brush");
        }
        this.brush = brush;
    }

    public Fill getBrush() {
        return brush;
    }

    public int getPenType() {
        if (brush instanceof HatchFill) {
            return 1;
        }
        if (brush instanceof TextureBrush) {
            return 2;
        }
        if (brush instanceof PathGradientFill) {
            return 3;
        }
        if (brush instanceof LinearGradientFill) {
            return 4;
        }
        return 0;
    }

    @Override
    public void setWidth(float value) {
        super.setWidth(value);
    }

    /** Limits below 1 are raised to 1. */
    @Override
    public void setMiterLimit(float value) {
        super.setMiterLimit(Math.max(1f, value));
    }

    public float[] getDashPattern() {
        return dashPattern.clone();
    }

    /** A custom dash pattern (dash style 5): lengths in pen widths, all positive. */
    public void setDashPattern(float[] value) {
        if (value == null || value.length == 0) {
            throw new ArgumentException("dashPattern");
        }
        for (float v : value) {
            if (!(v > 0)) {
                throw new ArgumentException("dashPattern");
            }
        }
        dashPattern = value.clone();
        setDashStyle(5);
    }

    public float[] getCompoundArray() {
        return compoundArray.clone();
    }

    /** Stripe edges across the pen width as fractions 0..1 in ascending order, an even count. */
    public void setCompoundArray(float[] value) {
        if (value == null || value.length % 2 != 0) {
            throw new ArgumentException("compoundArray");
        }
        float last = 0f;
        for (float v : value) {
            if (v < last || v > 1f) {
                throw new ArgumentException("compoundArray");
            }
            last = v;
        }
        compoundArray = value.clone();
    }
}
