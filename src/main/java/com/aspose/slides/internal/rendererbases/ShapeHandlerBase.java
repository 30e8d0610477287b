package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.nodes.SegmentNode;
import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.state.RenderState;

/**
 * Handles shape nodes drawn as the ellipse inscribed in the rectangle spanned from the start point to the end point; outside direct mode only the canvas is painted.
 */
public abstract class ShapeHandlerBase extends ContextRenderer<RenderNode, RenderState> {
    protected ShapeHandlerBase(RenderStrategy<RenderNode, RenderState> strategy) {
        super(strategy);
    }

    @Override
    public boolean canRender(RenderNode node, RenderState state) {
        return !state.isDirect();
    }

    /** Called outside direct mode, only when the state has a canvas. */
    protected abstract void applyPath(LineGeometry path, RenderState state);

    @Override
    public void renderNode(RenderNode node, RenderState state) {
        RectangleF bounds = SlotLists.span((SegmentNode) node);
        LineGeometry path = new LineGeometry();
        path.addEllipse(bounds);
        if (state.isDirect()) {
            state.getTarget().drawPath(path, true);
        } else if (state.getCanvas() != null) {
            applyPath(path, state);
        }
    }
}
