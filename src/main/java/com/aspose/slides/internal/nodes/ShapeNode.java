package com.aspose.slides.internal.nodes;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;

/** A shape spanned from its start point (top left) to its end point (bottom right). */
public class ShapeNode extends SegmentNode {
    public ShapeNode(PointF2 start, PointF2 end) {
        super(start, end);
    }

    public ShapeNode(RectangleF bounds) {
        this(new PointF2(bounds.getLeft(), bounds.getTop()), new PointF2(bounds.getRight(), bounds.getBottom()));
    }
}
