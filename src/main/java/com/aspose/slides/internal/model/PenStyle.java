/*
 * Holds line-drawing settings as mutable fields; every setter stores its value as given, with no
 * range check or conversion.
 */
package com.aspose.slides.internal.model;

/**
 * How a line is drawn: width and miter limit in EMU, join, cap, compound and alignment codes, its
 * dash (null for solid) and its arrowheads.
 */
public class PenStyle {
    /**
     * Until set, the int codes are 0, width and miter limit are 0 and the dash is null.
     */
    private int joinStyle;
    private LineDash dash;
    private float miterLimit;
    private double width;
    private int alignment;
    private int capStyle;
    private int compoundStyle;
    /**
     * Each style creates its own two arrowheads, which cannot be replaced; callers change them
     * through the objects the getters return.
     */
    private final Arrowhead beginArrowhead = new Arrowhead();
    private final Arrowhead endArrowhead = new Arrowhead();

    public int getJoinStyle() {
        return joinStyle;
    }

    public void setJoinStyle(int value) {
        joinStyle = value;
    }

    public LineDash getDash() {
        return dash;
    }

    public void setDash(LineDash value) {
        dash = value;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    /**
     * The miter limit is kept as a float while width is a double, so a double value must be
     * narrowed by the caller before it is passed here.
     */
    public void setMiterLimit(float value) {
        miterLimit = value;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double value) {
        width = value;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int value) {
        alignment = value;
    }

    public int getCapStyle() {
        return capStyle;
    }

    public void setCapStyle(int value) {
        capStyle = value;
    }

    public int getCompoundStyle() {
        return compoundStyle;
    }

    public void setCompoundStyle(int value) {
        compoundStyle = value;
    }

    public Arrowhead getBeginArrowhead() {
        return beginArrowhead;
    }

    public Arrowhead getEndArrowhead() {
        return endArrowhead;
    }
}
