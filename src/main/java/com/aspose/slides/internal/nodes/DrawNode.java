package com.aspose.slides.internal.nodes;

import com.aspose.slides.internal.drawing.PointF2;

/** Draws the current path from a start point to an end point. */
public class DrawNode extends SegmentNode {
    public DrawNode(PointF2 start, PointF2 end) {
        super(start, end);
    }
}
