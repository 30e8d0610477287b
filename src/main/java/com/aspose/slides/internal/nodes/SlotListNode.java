package com.aspose.slides.internal.nodes;

import com.aspose.slides.internal.drawing.Slot;

import java.util.ArrayList;
import java.util.List;

/**
 * A node made of a list of slot entries, drawn as one array of slots.
 */
public abstract class SlotListNode extends RenderNode {
    private final List<SlotHolder<Slot>> entries = new ArrayList<SlotHolder<Slot>>();

    public void addEntry(Slot slot) {
        entries.add(new SlotHolder<Slot>(slot));
    }

    public int getCount() {
        return entries.size();
    }

    @SuppressWarnings("unchecked")
    public SlotHolder<Slot>[] getEntries() {
        return entries.toArray((SlotHolder<Slot>[]) new SlotHolder[entries.size()]);
    }
}
