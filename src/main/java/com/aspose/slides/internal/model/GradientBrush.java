package com.aspose.slides.internal.model;

import java.util.ArrayList;
import java.util.List;

/** A gradient fill: its stops in order, its tile flip and whether it turns with the shape. */
public abstract class GradientBrush implements IBrush {
    private final List<GradientStop> stops = new ArrayList<GradientStop>();
    private int tileFlip;
    private boolean rotateWithShape;

    /** The live list of stops. */
    public List<GradientStop> getStops() {
        return stops;
    }

    public int getTileFlip() {
        return tileFlip;
    }

    /** 0 none, 1 horizontal, 2 vertical, 3 both. */
    public void setTileFlip(int value) {
        tileFlip = value;
    }

    public boolean isRotateWithShape() {
        return rotateWithShape;
    }

    public void setRotateWithShape(boolean value) {
        rotateWithShape = value;
    }
}
