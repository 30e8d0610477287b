package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.drawing.Slot;
import com.aspose.slides.internal.nodes.SlotListNode;
import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.state.RenderState;

/**
 * Handles polyline nodes: the entries' slots joined in order. The position does not move.
 */
public abstract class VectorSlotBase extends ContextRenderer<RenderNode, RenderState> {
    protected VectorSlotBase(RenderStrategy<RenderNode, RenderState> strategy) {
        super(strategy);
    }

    @Override
    public boolean canRender(RenderNode node, RenderState state) {
        return !state.isDirect();
    }

    /** Called outside direct mode, only when a pending slot exists. */
    protected abstract void applySlots(Slot[] slots, RenderState state);

    @Override
    public void renderNode(RenderNode node, RenderState state) {
        Slot[] slots = SlotLists.slots((SlotListNode) node);
        if (state.isDirect()) {
            state.getTarget().drawSlotArray(slots);
        } else if (state.getPending() != null) {
            applySlots(slots, state);
        }
    }
}
