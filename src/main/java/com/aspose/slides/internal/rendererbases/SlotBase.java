/*
 * Turns the entries of a clip node's slot list into ClipSlot objects, one per entry point, and
 * passes the array to a subclass.
 */
package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.graphics.ClipSlot;
import com.aspose.slides.internal.nodes.SlotListNode;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Handles clip nodes: the entries of a slot list become clip slots at the same positions.
 */
public abstract class SlotBase extends ContextRenderer<RenderNode, RenderContext> {
    protected SlotBase(RenderStrategy<RenderNode, RenderContext> strategy) {
        super(strategy);
    }

    @Override
    public boolean canRender(RenderNode node, RenderContext context) {
        return !context.isHidden();
    }

    protected abstract void applyToSlots(ClipSlot[] slots, RenderContext context);

    @Override
    public void renderNode(RenderNode node, RenderContext context) {
        SlotListNode list = (SlotListNode) node;
        // The count is clamped by both getCount() and the entries' length, so no index goes out of
        // range and a negative count gives an empty array. For example, getCount() 5 with 3
        // entries yields 3 slots.
        int count = Math.max(0, Math.min(list.getCount(), list.getEntries().length));
        ClipSlot[] slots = new ClipSlot[count];
        for (int i = 0; i < count; i++) {
            // Each ClipSlot is built from its entry slot's point, keeping the entry order.
            slots[i] = new ClipSlot(list.getEntries()[i].getSlot().getPoint());
        }
        // applyToSlots is called even when the count is 0, with an empty array.
        applyToSlots(slots, context);
    }
}
