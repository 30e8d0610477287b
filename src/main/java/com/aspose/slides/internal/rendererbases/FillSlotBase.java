package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.nodes.SegmentNode;
import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.state.RenderState;

/**
 * Handles shape nodes drawn as the rectangle spanned from the start point to the end point, filled on the canvas and outlined on the pending target.
 */
public abstract class FillSlotBase extends ContextRenderer<RenderNode, RenderState> {
    protected FillSlotBase(RenderStrategy<RenderNode, RenderState> strategy) {
        super(strategy);
    }

    @Override
    public boolean canRender(RenderNode node, RenderState state) {
        return !state.isDirect();
    }

    /** Called outside direct mode for every node. */
    protected abstract void applyPathPair(LineGeometry path, RenderState state);

    @Override
    public void renderNode(RenderNode node, RenderState state) {
        RectangleF bounds = SlotLists.span((SegmentNode) node);
        LineGeometry path = new LineGeometry();
        path.addRectangle(bounds);
        if (state.isDirect()) {
            state.getTarget().drawPath(path, true);
        } else {
            applyPathPair(path, state);
        }
    }
}
