/*
 * Holds four mutable edges and converts them to a position-and-size rectangle; equality and hash
 * use all four edges.
 */
package com.aspose.slides.internal.common;

import com.aspose.slides.internal.graphics.RectangleConverter;

/** A metafile RECTL: left, top, right and bottom edges (inclusive-exclusive is up to the user). */
public final class EmfRect {
    private int left;
    private int top;
    private int right;
    private int bottom;

    /**
     * All edges start at zero.
     */
    public EmfRect() {
    }

    public EmfRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int value) {
        left = value;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int value) {
        top = value;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int value) {
        right = value;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int value) {
        bottom = value;
    }

    /** The rectangle with these edges (its size may be negative for an inverted rectangle). */
    public RectangleConverter toRectangle() {
        // Width is right minus left and height is bottom minus top, so edges 10, 20, 50, 60 give x
        // 10, y 20 and a size of 40 by 40; with right below left the width comes out negative.
        return new RectangleConverter(left, top, right - left, bottom - top);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EmfRect)) {
            return false;
        }
        EmfRect o = (EmfRect) obj;
        return o.left == left && o.top == top && o.right == right && o.bottom == bottom;
    }

    @Override
    public int hashCode() {
        // The hash reads the current edges, so changing an edge after the rectangle is stored as a
        // hash key changes its hash.
        return ((left * 397 ^ top) * 397 ^ right) * 397 ^ bottom;
    }

    @Override
    public String toString() {
        return "Left: " + left + ", Top: " + top + ", Right: " + right + ", Bottom: " + bottom;
    }
}
