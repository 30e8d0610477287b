package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing2d.LineGeometry;

/**
 * A custom line end: a path filled at the end of a line and/or a path stroked there (one of them
 * null), the cap of the line under it (GDI+ line cap code) and how far it reaches back along the
 * line, as a multiple of the line width. A stroked end has its own start and end caps.
 */
public class ArrowheadPair {
    private final LineGeometry fillPath;
    private final LineGeometry strokePath;
    private final int baseCap;
    private final float baseInset;
    private int startCap;
    private int endCap;

    public ArrowheadPair(LineGeometry fillPath, LineGeometry strokePath, int baseCap, float baseInset) {
        if (fillPath == null && strokePath == null) {
            throw new com.aspose.slides.exceptions.ArgumentException("An arrowhead needs a fill or a stroke path.");
        }
        this.fillPath = fillPath;
        this.strokePath = strokePath;
        this.baseCap = baseCap;
        this.baseInset = baseInset;
    }

    public LineGeometry getFillPath() {
        return fillPath;
    }

    public LineGeometry getStrokePath() {
        return strokePath;
    }

    public int getBaseCap() {
        return baseCap;
    }

    public float getBaseInset() {
        return baseInset;
    }

    /** The caps of the stroke path's own ends. */
    public void setSpacing(int startCap, int endCap) {
        this.startCap = startCap;
        this.endCap = endCap;
    }

    public int getStartCap() {
        return startCap;
    }

    public int getEndCap() {
        return endCap;
    }
}
