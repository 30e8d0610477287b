package com.aspose.slides.internal.nodes;

import com.aspose.slides.internal.drawing.PointF2;

/** A path command that joins a start and an end point. */
public class PathCommandNode extends SegmentNode {
    public PathCommandNode(PointF2 start, PointF2 end) {
        super(start, end);
    }
}
