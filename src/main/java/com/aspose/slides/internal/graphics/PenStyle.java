/*
 * Holds the line settings shared by pen subclasses as plain mutable fields. No setter here checks
 * its value, so any range rules must come from subclasses or callers. Only the constructor and
 * subclasses can change the width.
 */
package com.aspose.slides.internal.graphics;

/**
 * The line settings of a pen, whatever it fills the line with: width, alignment, caps (start,
 * end, dash), line join, miter limit, dash style and scale.
 */
public abstract class PenStyle {
    private float width;
    /**
     * These int settings start at 0, which in the codes Pen documents means centred alignment,
     * flat caps, miter join and a solid line.
     */
    private int alignment;
    private int startCap;
    private int endCap;
    private int dashCap;
    private int lineJoin;
    private int dashStyle;
    /**
     * Starts at 10, as in Pen, but setMiterLimit here keeps values below 1 where Pen raises them
     * to 1.
     */
    private float miterLimit = 10f;
    /**
     * Starts at 1; nothing in this class multiplies width by it.
     */
    private float scale = 1f;

    protected PenStyle(float width) {
        this.width = width;
    }

    public float getWidth() {
        return width;
    }

    /**
     * Protected, so outside code can read the width but not change it.
     */
    protected void setWidth(float value) {
        width = value;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int value) {
        alignment = value;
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

    /**
     * Accepts any value, without the 0 to 5 check that Pen.setDashStyle makes.
     */
    public void setDashStyle(int value) {
        dashStyle = value;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public void setMiterLimit(float value) {
        miterLimit = value;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float value) {
        scale = value;
    }
}
