package com.aspose.slides.internal.render2;

import com.aspose.slides.internal.drawing.Slot;
import com.aspose.slides.internal.nodes.SlotListNode;
import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.state.RenderState;

/**
 * Handles Bezier-to nodes: the curve runs from the current position through the entries' slots (two control points and an end point per segment). The last slot becomes the new position.
 */
public abstract class OuterSlotBase extends ContextRenderer<RenderNode, RenderState> {
    protected OuterSlotBase(RenderStrategy<RenderNode, RenderState> strategy) {
        super(strategy);
    }

    @Override
    public boolean canRender(RenderNode node, RenderState state) {
        return !state.isDirect();
    }

    /** Called outside direct mode, only when a pending slot exists; slot 0 is the current position. */
    protected abstract void applyFloatSlots(Slot[] slots, RenderState state);

    @Override
    public void renderNode(RenderNode node, RenderState state) {
        Slot start = state.isDirect() ? state.getStartSlot() : state.getAltStartSlot();
        Slot[] slots = SlotLists.slotsFrom(start, (SlotListNode) node);
        Slot last = slots[slots.length - 1];
        if (state.isDirect()) {
            state.getTarget().drawSlots(slots);
            state.pushDirect(last);
        } else {
            if (state.getPending() != null) {
                applyFloatSlots(slots, state);
            }
            state.pushPending(last);
        }
    }
}
