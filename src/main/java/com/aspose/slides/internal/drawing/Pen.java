/*
 * Describes how a line is stroked: the brush that fills it, its width, cap and join codes, a miter
 * limit, dash and compound patterns, and a transform matrix. Every constructor ends in Pen(Brush,
 * float), so each pen starts with a non-null brush, and the colour overloads wrap their colour in
 * a SolidBrush. Dash style and dash array are kept in step: a preset style swaps in its shared
 * pattern, and setting an array switches the style to custom (5). The transform is copied both on
 * the way in and on the way out.
 */
package com.aspose.slides.internal.drawing;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.colors.ColorValue;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.ArgbColor;

public class Pen {
    /**
     * Shared preset patterns of alternating dash and gap lengths. For preset styles getDashArray
     * returns one of these arrays itself, so changing it in place changes every pen that uses that
     * style.
     */
    private static final float[] dashPattern = new float[] { 3, 1 };
    private static final float[] dashDotPattern = new float[] { 3, 1, 1, 1 };
    private static final float[] dashDotDotPattern = new float[] { 3, 1, 1, 1, 1, 1 };
    private static final float[] dotPattern = new float[] { 1, 1 };
    /**
     * An empty pattern stands for a solid line; it is also the initial compound array.
     */
    private static final float[] solidPattern = new float[] { };

    private Brush brush;
    private float thickness = 1;
    private int startCap;
    private int endCap;
    private int dashCap;
    private float[] dashArray = solidPattern;
    private int dashStyle;
    private float[] compoundArray = solidPattern;
    private int alignment;
    private int lineJoin;
    private float miterLimit = 10;
    /**
     * Has no initializer, so a new pen's scale is 0.
     */
    private float scale;
    /** Geometric transform applied to the stroke; identity for a new pen. */
    private Matrix transform = new Matrix();

    public Pen(Brush brush, float thickness) {
        if (brush == null)
            throw new ArgumentNullException("brush");
        this.brush = brush;
        this.thickness = thickness;
    }

    public Pen(ColorValue color) {
        this(color, 1);
    }

    public Pen(Color color, float thickness) {
        this(color.toColorValue(), thickness);
    }

    public Pen(ColorValue color, float thickness) {
        this(new SolidBrush(color), thickness);
    }

    /** A pen of the colour, thickness units wide. */
    public Pen(ArgbColor color, float thickness) {
        this(ColorValue.fromArgb(color.toArgb()), thickness);
    }

    public final float getMiterLimit() {
        return miterLimit;
    }

    public final float getScale() {
        return scale;
    }

    public final int getStartCap() {
        return startCap;
    }

    public final int getLineJoin() {
        return lineJoin;
    }

    public final void setThickness(float value) {
        thickness = value;
    }

    public final void setLineJoin(int value) {
        lineJoin = value;
    }

    public final void setDashArray(float[] value) {
        if (value == null)
            throw new ArgumentNullException("value");
        // The array is kept by reference, not copied.
        dashArray = value;
        // custom dash style
        this.dashStyle = 5;
    }

    public final int getDashStyle() {
        return dashStyle;
    }

    public final int getAlignment() {
        return alignment;
    }

    public final void setScale(float value) {
        scale = value;
    }

    public final void setEndCap(int value) {
        endCap = value;
    }

    public final float[] getDashArray() {
        return dashArray;
    }

    public final float getThickness() {
        return thickness;
    }

    public final void setMiterLimit(float value) {
        miterLimit = value;
    }

    public final void setAlignment(int value) {
        alignment = value;
    }

    public final void setCompoundArray(float[] value) {
        if (value == null)
            throw new ArgumentNullException("value");
        compoundArray = value;
    }

    public final int getEndCap() {
        return endCap;
    }

    public final void setDashCap(int value) {
        dashCap = value;
    }

    public final float[] getCompoundArray() {
        return compoundArray;
    }

    public final int getDashCap() {
        return dashCap;
    }

    public final void setStartCap(int value) {
        startCap = value;
    }

    public final Brush getBrush() {
        return brush;
    }

    public final void setDashStyle(int value) {
        // The style is stored before the switch, so an unknown code throws after dashStyle has
        // already changed, while dashArray keeps its old value.
        dashStyle = value;
        // 0 solid, 1 dash, 2 dot, 3 dash-dot, 4 dash-dot-dot, 5 custom
        switch (dashStyle) {
            case 0:
                dashArray = solidPattern;
                break;
            case 1:
                dashArray = dashPattern;
                break;
            case 2:
                dashArray = dotPattern;
                break;
            case 3:
                dashArray = dashDotPattern;
                break;
            case 4:
                dashArray = dashDotDotPattern;
                break;
            // Custom keeps whatever dashArray already holds, such as an array given to
            // setDashArray.
            case 5:
                break;
            default:
                throw new ArgumentException("Unknown dash style.");
        }
    }

    /** A pen of the drawing colour, one unit wide. */
    public Pen(Color color) {
        // Builds the colour value from the packed ARGB int, unlike Pen(Color, float), which calls
        // toColorValue.
        this(ColorValue.fromArgb(color.toArgb()));
    }

    public final float getWidth() {
        return getThickness();
    }

    public final void setWidth(float value) {
        setThickness(value);
    }

    /** Replaces the pen's brush with a solid brush of the given colour. */
    public final void setColor(ArgbColor color) {
        if (color == null)
            throw new ArgumentNullException("color");
        // Any other kind of brush, such as a gradient or hatch, is replaced by the solid one.
        brush = new SolidBrush(ColorValue.fromArgb(color.toArgb()));
    }

    /** A copy of the pen's transform; changing it does not change the pen until set back. */
    public final Matrix getTransform() {
        return transform.copy();
    }

    /** Stores a copy of the given transform. */
    public final void setTransform(Matrix value) {
        if (value == null)
            throw new ArgumentNullException("value");
        transform = value.copy();
    }

    /** Same as getBrush. */
    public final Brush getFill() {
        return getBrush();
    }

    /** Releases the pen's brush. */
    public final void dispose() {
        if (brush != null) {
            // deepClone shares the brush, so disposing one pen also releases the brush its clones
            // use.
            brush.dispose();
        }
    }

    /** A copy with the same settings; the brush is shared. */
    public final Pen deepClone() {
        // The constructor checks the brush again and sets the thickness. The remaining fields are
        // then copied one by one, so a field added to Pen must also be copied here.
        Pen copy = new Pen(brush, thickness);
        copy.startCap = startCap;
        copy.endCap = endCap;
        copy.dashCap = dashCap;
        // The arrays are cloned so the copy can be edited on its own; a preset pattern becomes a
        // private copy rather than the shared array.
        copy.dashArray = dashArray.clone();
        copy.dashStyle = dashStyle;
        copy.compoundArray = compoundArray.clone();
        copy.alignment = alignment;
        copy.lineJoin = lineJoin;
        copy.miterLimit = miterLimit;
        copy.scale = scale;
        copy.transform = transform.copy();
        return copy;
    }
}
