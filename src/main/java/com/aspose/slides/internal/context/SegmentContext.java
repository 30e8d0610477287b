package com.aspose.slides.internal.context;

import com.aspose.slides.internal.drawing.GraphicsPath;
import com.aspose.slides.internal.geometry.Node2;

/**
 * What the segment handlers share while a text shape is split into segments: the segment being
 * filled, which a handler may replace by a new sibling, and the path of the element at hand.
 */
public class SegmentContext {
    private Node2 segment;
    private GraphicsPath path;

    public SegmentContext(Node2 segment, GraphicsPath path) {
        this.segment = segment;
        this.path = path;
    }

    public final Node2 getSegment() {
        return segment;
    }

    public final void setSegment(Node2 value) {
        segment = value;
    }

    public final GraphicsPath getPath() {
        return path;
    }

    public final void setPath(GraphicsPath value) {
        path = value;
    }
}
