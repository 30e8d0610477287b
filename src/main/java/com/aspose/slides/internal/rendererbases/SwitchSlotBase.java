/*
 * For a slot array node, creates one new slot per entry and links each entry's slot to its new
 * slot. In direct mode the new slots are drawn with the target's drawSlots; otherwise they are
 * handed to the subclass.
 */
package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.nodes.SlotArrayNode;
import com.aspose.slides.internal.state.RenderState;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.drawing.Slot;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ArrayUtils;

/**
 * Handles switch-slot rendering.
 */
public abstract class SwitchSlotBase extends ContextRenderer<RenderNode, RenderState> {
    protected SwitchSlotBase(RenderStrategy<RenderNode, RenderState> strategy) {
        super(strategy);
    }

    @Override
    public boolean canRender(RenderNode node, RenderState state) {
        return !state.isDirect();
    }

    protected abstract void applyToSlots(Slot[] slots, RenderState state);

    @Override
    public void renderNode(RenderNode node, RenderState state) {
        SlotArrayNode array = (SlotArrayNode) node;
        Slot[] slots = (Slot[]) ArrayUtils.unwrap(ArrayUtils.createInstance(TypeChecker.getType(Slot.class),
                array.getCount()));
        // Slot i is linked from entry i: for example, three entries give three new slots, with
        // entry 0 pointing to slot 0.
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new Slot();
            array.getEntries()[i].getSlot().setNext(slots[i]);
        }

        if (state.isDirect()) {
            state.getTarget().drawSlots(slots);
        } else {
            // Unlike in ArraySlotBase, the subclass is called even when there is no pending
            // target, so an override such as SwitchSlotHandler checks both targets for null
            // itself.
            applyToSlots(slots, state);
        }
    }
}
