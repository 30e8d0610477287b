/*
 * For an array node, creates one new slot per entry and links each entry's slot to it through
 * setNext. In direct mode the new slots go to the target's drawSlotArray; otherwise they go to the
 * subclass, but only when a pending target exists.
 */
package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.nodes.ArrayNode;
import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.state.RenderState;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.drawing.Slot;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ArrayUtils;

/**
 * Handles array-slot rendering.
 */
public abstract class ArraySlotBase extends ContextRenderer<RenderNode, RenderState> {
    protected ArraySlotBase(RenderStrategy<RenderNode, RenderState> strategy) {
        super(strategy);
    }

    @Override
    public boolean canRender(RenderNode node, RenderState state) {
        return !state.isDirect();
    }

    protected abstract void applyToSlots(Slot[] slots, RenderState state);

    @Override
    public void renderNode(RenderNode node, RenderState state) {
        ArrayNode array = (ArrayNode) node;
        // The array length comes from getCount while the loop reads getEntries by index, so the
        // entries array must hold at least getCount items.
        Slot[] slots = (Slot[]) ArrayUtils.unwrap(ArrayUtils.createInstance(TypeChecker.getType(Slot.class),
                array.getCount()));
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new Slot();
            array.getEntries()[i].getSlot().setNext(slots[i]);
        }

        if (state.isDirect()) {
            state.getTarget().drawSlotArray(slots);
        } else if (state.getPending() != null) {
            applyToSlots(slots, state);
        }
    }
}
