package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.graphics.RectangleF;

/** An element with a bounding rectangle (such as a clip or a colour key area). */
public class PathElement extends Element {
    private final RectangleF bounds;

    public PathElement(int type, RectangleF bounds) {
        super(type);
        this.bounds = bounds;
    }

    public RectangleF getBounds() {
        return bounds.copy();
    }
}
