package com.aspose.slides.internal.nodes;

import com.aspose.slides.internal.drawing.PointF2;

/** A node that closes the current path and draws it at a constant point. */
public class RenderContext extends PointNode {
    public RenderContext(PointF2 point) {
        super(point);
    }
}
