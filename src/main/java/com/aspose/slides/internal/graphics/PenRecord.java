package com.aspose.slides.internal.graphics;

/**
 * The pen a drawing context strokes with, as recorded: a colour or a fill, a width and the line
 * style (caps, join, dashes, compound lines). Brush kinds: 0 solid colour, 1 and 2 a fill canvas
 * (hatch or image), others a colour as well.
 */
public class PenRecord {
    private int brushKind;
    private ArgbColor brush = ArgbColor.BLACK.copy();
    private Canvas2 canvas;
    private float width = 1f;
    private float[] compoundArray = new float[0];
    private float scale = 1f;
    private int startCap;
    private int endCap;
    private int dashCap;
    private int lineJoin;
    private int dashStyle;
    private float miterLimit = 10f;
    private int alignment;
    private float[] dashArray = new float[0];

    /** A solid pen of the colour. */
    public PenRecord(ArgbColor color, float width) {
        this.brush = color.copy();
        this.width = width;
    }

    /** A pen that strokes with a fill canvas of the brush kind (1 or 2). */
    public PenRecord(Canvas2 canvas, int brushKind, float width) {
        this.canvas = canvas;
        this.brushKind = brushKind;
        this.width = width;
    }

    public int getBrushKind() {
        return brushKind;
    }

    /** The stroke colour of a solid pen. */
    public ArgbColor getBrush() {
        return brush.copy();
    }

    /** The fill canvas of a pen of kind 1 or 2, else null. */
    public Canvas2 getCanvas() {
        return canvas;
    }

    public float getWidth() {
        return width;
    }

    public float[] getCompoundArray() {
        return compoundArray.clone();
    }

    public void setCompoundArray(float[] value) {
        compoundArray = value == null ? new float[0] : value.clone();
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float value) {
        scale = value;
    }

    public int getStartCap() {
        return startCap;
    }

    public void setStartCap(int value) {
        startCap = value;
    }

    public int getEndCap() {
        return endCap;
    }

    public void setEndCap(int value) {
        endCap = value;
    }

    public int getDashCap() {
        return dashCap;
    }

    public void setDashCap(int value) {
        dashCap = value;
    }

    public int getLineJoin() {
        return lineJoin;
    }

    public void setLineJoin(int value) {
        lineJoin = value;
    }

    public int getDashStyle() {
        return dashStyle;
    }

    public void setDashStyle(int value) {
        dashStyle = value;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public void setMiterLimit(float value) {
        miterLimit = value;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int value) {
        alignment = value;
    }

    /** The custom dash lengths (dash style 5), in pen widths. */
    public float[] getDashArray() {
        return dashArray.clone();
    }

    public void setDashArray(float[] value) {
        dashArray = value == null ? new float[0] : value.clone();
    }
}
