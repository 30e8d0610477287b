package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.drawing.Slot;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.state.RenderState;

/**
 * Handles Bezier-to nodes: the curve runs from the current position through the entries' slots (two control points and an end point per segment). The last slot becomes the new position.
 * The slots are gathered and the position moved as for polyline-to nodes; only the drawing differs.
 */
public abstract class OuterSlotBase extends SlotHandlerBase {
    protected OuterSlotBase(RenderStrategy<RenderNode, RenderState> strategy) {
        super(strategy);
    }

    /** Called outside direct mode, only when a pending slot exists; slot 0 is the current position. */
    protected abstract void applyFloatSlots(Slot[] slots, RenderState state);

    @Override
    protected final void applyOuterSlots(Slot[] slots, RenderState state) {
        applyFloatSlots(slots, state);
    }

    /** Draws the slots on the target in direct mode as Bezier segments. */
    @Override
    protected void drawDirect(Slot[] slots, RenderState state) {
        state.getTarget().drawSlots(slots);
    }
}
