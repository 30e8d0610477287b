package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.nodes.SlotListNode;
import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.state.RenderState;

/**
 * Hands the points of a slot list on as vectors, in every mode; the position does not move.
 */
public abstract class PathHandlerBase extends ContextRenderer<RenderNode, RenderState> {
    protected PathHandlerBase(RenderStrategy<RenderNode, RenderState> strategy) {
        super(strategy);
    }

    @Override
    public boolean canRender(RenderNode node, RenderState state) {
        return true;
    }

    /** Receives one point per entry, in entry order. */
    protected abstract void applyVectors(PointF2[] vectors, RenderState state);

    @Override
    public void renderNode(RenderNode node, RenderState state) {
        applyVectors(SlotLists.points((SlotListNode) node), state);
    }
}
