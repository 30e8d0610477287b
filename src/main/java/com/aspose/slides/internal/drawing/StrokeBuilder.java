package com.aspose.slides.internal.drawing;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.geometry.ArrowheadPair;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.PenStyle;

/**
 * A pen in the GDI+ manner: a fill (a {@link Canvas2}) at a width, with line caps (0 flat, 2 round,
 * 16 no anchor, 255 a custom arrowhead), a line join, a dash style (0 solid .. 5 custom) with its
 * dash array in multiples of the width, a compound array of stripe positions across the line and
 * custom arrowheads at both ends.
 */
public class StrokeBuilder extends PenStyle implements ShapeRect {
    private Canvas2 canvas;
    private float[] dashArray;
    private float[] compoundArray;
    private ArrowheadPair beginArrowhead;
    private ArrowheadPair endArrowhead;
    private com.aspose.slides.internal.drawing2d.Matrix transform = new com.aspose.slides.internal.drawing2d.Matrix();

    public StrokeBuilder(Canvas2 canvas, float width) {
        super(width);
        if (canvas == null) {
            throw new ArgumentNullException("canvas");
        }
        this.canvas = canvas;
    }

    /** A pen of one ARGB colour. */
    public StrokeBuilder(int argb, float width) {
        this(new PixelSource(argb), width);
    }

    public Canvas2 getCanvas() {
        return canvas;
    }

    public com.aspose.slides.internal.drawing2d.Matrix getMatrix() {
        return transform.copy();
    }

    public void applyMatrix(com.aspose.slides.internal.drawing2d.Matrix matrix) {
        transform = matrix == null ? new com.aspose.slides.internal.drawing2d.Matrix() : matrix.copy();
    }

    /**
     * The width the stroke covers: the pen width scaled by the pen transform (by the square root
     * of its area factor).
     */
    public float getEffectiveWidth() {
        float[] e = transform.getElements();
        double det = Math.abs((double) e[0] * e[3] - (double) e[1] * e[2]);
        return (float) (Math.abs(getWidth()) * Math.sqrt(det));
    }

    public float[] getDashArray() {
        return dashArray;
    }

    /** Dash and gap lengths, each greater than 0; setting them makes the dash style custom (5). */
    public void setDashArray(float[] value) {
        if (value == null || value.length == 0) {
            throw new ArgumentException("The dash array must not be empty.");
        }
        for (float v : value) {
            if (!(v > 0)) {
                throw new ArgumentException("Dash lengths must be greater than 0.");
            }
        }
        dashArray = value.clone();
        setDashStyle(5);
    }

    public float[] getCompoundArray() {
        return compoundArray;
    }

    /** Stripe boundaries across the line: an even count of ascending values in 0..1. */
    public void setCompoundArray(float[] value) {
        if (value == null || value.length % 2 != 0) {
            throw new ArgumentException("The compound array needs an even number of entries.");
        }
        for (int i = 0; i < value.length; i++) {
            if (value[i] < 0 || value[i] > 1 || (i > 0 && value[i] < value[i - 1])) {
                throw new ArgumentException("Compound array entries must ascend within 0..1.");
            }
        }
        compoundArray = value.clone();
    }

    public ArrowheadPair getBeginArrowhead() {
        return beginArrowhead;
    }

    public void setBeginArrowhead(ArrowheadPair value) {
        beginArrowhead = value;
    }

    public ArrowheadPair getEndArrowhead() {
        return endArrowhead;
    }

    public void setEndArrowhead(ArrowheadPair value) {
        endArrowhead = value;
    }

    /** Releases the pen; its fill belongs to whoever made it. */
    @Override
    public void dispose() {
        canvas = null;
    }
}
