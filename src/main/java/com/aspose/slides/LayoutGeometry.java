/*
 * Holds a rectangle as left, top, width and height, together with four edge values and two cap
 * values, all read and written through plain accessors. Right and bottom are not stored; they are
 * computed from the position and size each time they are asked for.
 */
package com.aspose.slides;

import com.aspose.slides.internal.model.EdgeData;
import com.aspose.slides.internal.odf.ExtensionListData;

class LayoutGeometry {
    /**
     * The four coordinates start as NaN to mean unset, and any sum that uses an unset one stays
     * NaN.
     */
    private float left = Float.NaN;
    private float top = Float.NaN;
    private float width = Float.NaN;
    private float height = Float.NaN;
    private EdgeData startCap;
    private EdgeData endCap;
    private EdgeData topEdge;
    private EdgeData bottomEdge;
    private ExtensionListData leftEdge;
    private ExtensionListData rightEdge;

    public EdgeData getStartCap() {
        return startCap;
    }

    public EdgeData getEndCap() {
        return endCap;
    }

    public EdgeData getBottomEdge() {
        return bottomEdge;
    }

    public float getLeft() {
        return this.left;
    }

    public void setLeft(float value) {
        this.left = value;
    }

    public void setLeftEdge(ExtensionListData value) {
        this.leftEdge = value;
    }

    public void setStartCap(EdgeData value) {
        this.startCap = value;
    }

    public EdgeData getTopEdge() {
        return topEdge;
    }

    public float getWidth() {
        return this.width;
    }

    public void setWidth(float value) {
        this.width = value;
    }

    public void setBottomEdge(EdgeData value) {
        this.bottomEdge = value;
    }

    public ExtensionListData getLeftEdge() {
        return leftEdge;
    }

    public float getTop() {
        return this.top;
    }

    public void setTop(float value) {
        this.top = value;
    }

    public void setRightEdge(ExtensionListData value) {
        this.rightEdge = value;
    }

    public void setEndCap(EdgeData value) {
        this.endCap = value;
    }

    public float getHeight() {
        return this.height;
    }

    public void setHeight(float value) {
        this.height = value;
    }

    public void setTopEdge(EdgeData value) {
        this.topEdge = value;
    }

    public ExtensionListData getRightEdge() {
        return rightEdge;
    }

    /**
     * Computed on each call, so it reflects later setLeft or setWidth calls: left 10 and width 50
     * give 60, and the result is NaN while either value is unset.
     */
    public float getRight() {
        return left + width;
    }

    /**
     * Same rule as getRight: top 20 and height 30 give 50.
     */
    public float getBottom() {
        return top + height;
    }
}
