/*
 * A tree node with an anchor point, a label and an index; setAnchor copies into the owned anchor,
 * so getAnchor always returns the same point object.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.PointF2;

public class LabelNode extends Node2 {
    private PointF2 anchor = new PointF2();

    private String label;

    private int index;

    public final PointF2 getAnchor() {
        return anchor;
    }

    public final void setAnchor(PointF2 value) {
        value.copyTo(anchor);
    }

    public final String getLabel() {
        return label;
    }

    public final int getIndex() {
        return index;
    }
}
