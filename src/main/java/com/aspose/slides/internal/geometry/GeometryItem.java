package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.PointF2;

/**
 * A leaf element that a page collects as one drawn item, in the order of the tree.
 */
public abstract class GeometryItem extends BaseElement {
    protected GeometryItem() {
    }

    protected GeometryItem(PointF2 point, String name) {
        super(point, name);
    }
}
