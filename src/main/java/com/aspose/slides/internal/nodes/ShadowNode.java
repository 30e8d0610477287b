package com.aspose.slides.internal.nodes;

import com.aspose.slides.internal.drawing.BrushValue;

/** The shadow of a group: the brush it is painted with. */
public class ShadowNode extends RenderNode {
    private final BrushValue brush;

    public ShadowNode(BrushValue brush) {
        this.brush = brush;
    }

    public BrushValue getBrush() {
        return brush;
    }
}
