/*
 * For a chain node, builds count + 1 new slots and links them in order: the start slot to the
 * first new slot, then each chain entry's slot to the following new slot. After drawing to the
 * target or handing the slots to the subclass, the last new slot's node is pushed on the direct or
 * pending side of the state.
 */
package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.nodes.ChainNode;
import com.aspose.slides.internal.nodes.RenderNode;
import com.aspose.slides.internal.state.RenderState;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.drawing.Slot;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ArrayUtils;

/**
 * Handles chain-slot rendering.
 */
public abstract class ChainSlotBase extends ContextRenderer<RenderNode, RenderState> {
    protected ChainSlotBase(RenderStrategy<RenderNode, RenderState> strategy) {
        super(strategy);
    }

    @Override
    public boolean canRender(RenderNode node, RenderState state) {
        return !state.isDirect();
    }

    protected abstract void applyToChain(Slot[] slots, RenderState state);

    @Override
    public void renderNode(RenderNode node, RenderState state) {
        ChainNode chain = (ChainNode) node;
        // One extra slot holds the current start slot ahead of the chain entries.
        Slot[] slots = (Slot[]) ArrayUtils.unwrap(ArrayUtils.createInstance(TypeChecker.getType(Slot.class),
                (chain.getCount() + 1)));
        Slot current = state.isDirect() ? state.getStartSlot() : state.getAltStartSlot();
        // With two entries: i 0 links the start slot to slot 0, i 1 links entry 0 to slot 1, and i
        // 2 links entry 1 to slot 2 and then stops, so all three slots are filled.
        for (int i = 0; ; i++) {
            slots[i] = new Slot();
            current.setNext(slots[i]);
            if (i >= chain.getEntries().length) {
                break;
            }
            current = chain.getEntries()[i].getSlot();
        }

        if (state.isDirect()) {
            state.getTarget().drawSlotArray(slots);
            state.pushDirect(slots[slots.length - 1].getNode());
        } else {
            if (state.getPending() != null) {
                applyToChain(slots, state);
            }
            // The push happens even when there is no pending target, so the chain end is recorded
            // whether or not anything was drawn.
            state.pushPending(slots[slots.length - 1].getNode());
        }
    }
}
