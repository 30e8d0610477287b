package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.drawing.Slot;
import com.aspose.slides.internal.nodes.SlotListNode;
import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.state.RenderState;

/**
 * Handles polyline-to nodes: a line from the current position through the entries' slots in order. The last slot becomes the new position.
 */
public abstract class SlotHandlerBase extends ContextRenderer<RenderNode, RenderState> {
    protected SlotHandlerBase(RenderStrategy<RenderNode, RenderState> strategy) {
        super(strategy);
    }

    @Override
    public boolean canRender(RenderNode node, RenderState state) {
        return !state.isDirect();
    }

    /** Called outside direct mode, only when a pending slot exists; slot 0 is the current position. */
    protected abstract void applyOuterSlots(Slot[] slots, RenderState state);

    /** Draws the slots on the target in direct mode, as one connected polyline. */
    protected void drawDirect(Slot[] slots, RenderState state) {
        state.getTarget().drawSlotArray(slots);
    }

    @Override
    public void renderNode(RenderNode node, RenderState state) {
        Slot start = state.isDirect() ? state.getStartSlot() : state.getAltStartSlot();
        Slot[] slots = SlotLists.slotsFrom(start, (SlotListNode) node);
        Slot last = slots[slots.length - 1];
        if (state.isDirect()) {
            drawDirect(slots, state);
            state.pushDirect(last);
        } else {
            if (state.getPending() != null) {
                applyOuterSlots(slots, state);
            }
            state.pushPending(last);
        }
    }
}
