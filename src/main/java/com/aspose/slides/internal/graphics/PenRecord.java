package com.aspose.slides.internal.graphics;

/**
 * The pen a drawing context strokes with, as recorded: a colour or a fill, a width and the line
 * style (caps, join, dashes, compound lines). Brush kinds: 0 solid colour, 1 and 2 a fill canvas
 * (hatch or image), others a colour as well.
 */
public class PenRecord extends PenStyle {
    private int brushKind;
    private ArgbColor brush = ArgbColor.BLACK.copy();
    private Canvas2 canvas;
    private float[] compoundArray = new float[0];
    private float[] dashArray = new float[0];

    /** A solid pen of the colour. */
    public PenRecord(ArgbColor color, float width) {
        super(width);
        this.brush = color.copy();
    }

    /** A pen that strokes with a fill canvas of the brush kind (1 or 2). */
    public PenRecord(Canvas2 canvas, int brushKind, float width) {
        super(width);
        this.canvas = canvas;
        this.brushKind = brushKind;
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

    public float[] getCompoundArray() {
        return compoundArray.clone();
    }

    public void setCompoundArray(float[] value) {
        compoundArray = value == null ? new float[0] : value.clone();
    }

    /** The custom dash lengths (dash style 5), in pen widths. */
    public float[] getDashArray() {
        return dashArray.clone();
    }

    public void setDashArray(float[] value) {
        dashArray = value == null ? new float[0] : value.clone();
    }
}
