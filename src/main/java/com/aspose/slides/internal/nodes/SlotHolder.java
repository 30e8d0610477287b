package com.aspose.slides.internal.nodes;

/**
 * Holds the slot (or brush value) that a node hands on to the renderers.
 *
 * @param <T> the kind of slot held
 */
public class SlotHolder<T> {
    private T slot;

    public SlotHolder(T slot) {
        this.slot = slot;
    }

    public T getSlot() {
        return slot;
    }

    public void setSlot(T value) {
        slot = value;
    }
}
