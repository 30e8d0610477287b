package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.nodes.SlotListNode;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.state.RenderState;

/**
 * Handles polygon nodes: the entries' points as one closed figure. The position does not move.
 */
public abstract class VectorBase extends ContextRenderer<RenderNode, RenderState> {
    protected VectorBase(RenderStrategy<RenderNode, RenderState> strategy) {
        super(strategy);
    }

    @Override
    public boolean canRender(RenderNode node, RenderState state) {
        return !state.isDirect();
    }

    /** Called outside direct mode, only when a pending slot exists. */
    protected abstract void applyVectorSlots(PointF2[] vectors, RenderState state);

    @Override
    public void renderNode(RenderNode node, RenderState state) {
        SlotListNode list = (SlotListNode) node;
        if (state.isDirect()) {
            state.getTarget().drawSlots(SlotLists.slots(list));
        } else if (state.getPending() != null) {
            applyVectorSlots(SlotLists.points(list), state);
        }
    }
}
