package com.aspose.slides.internal.nodes;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing.Slot;
import com.aspose.slides.internal.graphics.RectangleF;

/** An arc from a start to an end point on the ellipse of its body's bounds. */
public class PathNode extends SegmentNode {
    private final NodeBody body;

    public PathNode(PointF2 start, PointF2 end, RectangleF bounds) {
        super(start, end);
        this.body = new NodeBody(bounds, new Slot(start));
    }

    public NodeBody getBody() {
        return body;
    }
}
