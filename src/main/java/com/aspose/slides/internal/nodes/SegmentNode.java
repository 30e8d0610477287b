package com.aspose.slides.internal.nodes;

import com.aspose.slides.internal.drawing.PointF2;

/** A node that runs from a start point to an end point. */
public abstract class SegmentNode extends RenderNode {
    private final PointNode startNode;
    private final PointNode endNode;

    protected SegmentNode(PointF2 start, PointF2 end) {
        this.startNode = new PointNode(start);
        this.endNode = new PointNode(end);
    }

    public PointNode getStartNode() {
        return startNode;
    }

    public PointNode getEndNode() {
        return endNode;
    }
}
