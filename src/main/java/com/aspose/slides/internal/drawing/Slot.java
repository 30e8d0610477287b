package com.aspose.slides.internal.drawing;

/**
 * A position in a chain of drawn nodes, kept by value: linking a slot to the next one hands its
 * position on to it.
 */
public class Slot {
    private PointF2 node = new PointF2();

    public Slot() {
    }

    public Slot(PointF2 node) {
        this.node = node.copy();
    }

    /** The position this slot holds. */
    public PointF2 getNode() {
        return node.copy();
    }

    public PointF2 getPoint() {
        return node.copy();
    }

    public void setNode(PointF2 value) {
        node = value.copy();
    }

    /** Hands this slot's position on to next (a value copy); a null next is left alone. */
    public void setNext(Slot next) {
        if (next != null) {
            next.node = node.copy();
        }
    }

    /** The slot itself, or an empty slot (origin) for null. */
    public static Slot toPoint(Slot slot) {
        return slot == null ? new Slot() : slot;
    }
}
