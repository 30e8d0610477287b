/*
 * For a draw item node, takes the slot from the body's holder and records it as the next position.
 * In direct mode it draws an element from the start slot's node to that slot and pushes the slot
 * on the direct side. Otherwise it passes the slot to the subclass when a pending target exists,
 * and pushes it on the pending side either way.
 */
package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.nodes.DrawItemNode;
import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.state.RenderState;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.drawing.Slot;

/**
 * Handles element holder transitions.
 */
public abstract class ElementHandlerBase extends ContextRenderer<RenderNode, RenderState> {
    protected ElementHandlerBase(RenderStrategy<RenderNode, RenderState> strategy) {
        super(strategy);
    }

    @Override
    public boolean canRender(RenderNode node, RenderState state) {
        return !state.isDirect();
    }

    protected abstract void applyToSlot(Slot slot, RenderState state);

    @Override
    public void renderNode(RenderNode node, RenderState state) {
        DrawItemNode item = (DrawItemNode) node;
        if (state.isDirect()) {
            state.getTarget().drawElement(state.getStartSlot().getNode(), item.getBody().getHolder().getSlot());
            state.pushDirect(item.getBody().getHolder().getSlot());
            // Returning here keeps the pending push below from also running in direct mode.
            return;
        }

        if (state.getPending() != null) {
            applyToSlot(item.getBody().getHolder().getSlot(), state);
        }
        state.pushPending(item.getBody().getHolder().getSlot());
    }
}
