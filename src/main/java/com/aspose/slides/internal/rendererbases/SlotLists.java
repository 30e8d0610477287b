package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing.Slot;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.nodes.SegmentNode;
import com.aspose.slides.internal.nodes.SlotListNode;

/** The entries of a slot list node as fresh slots or points, at most getCount() of them. */
final class SlotLists {
    private SlotLists() {
    }

    private static int count(SlotListNode list) {
        return Math.max(0, Math.min(list.getCount(), list.getEntries().length));
    }

    static Slot[] slots(SlotListNode list) {
        Slot[] slots = new Slot[count(list)];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new Slot();
            list.getEntries()[i].getSlot().setNext(slots[i]);
        }
        return slots;
    }

    /** The start position followed by the entries. */
    static Slot[] slotsFrom(Slot start, SlotListNode list) {
        Slot[] entries = slots(list);
        Slot[] slots = new Slot[entries.length + 1];
        slots[0] = new Slot();
        Slot.toPoint(start).setNext(slots[0]);
        System.arraycopy(entries, 0, slots, 1, entries.length);
        return slots;
    }

    /** The rectangle spanned by the start and end points of a shape node, which may be any two opposite corners. */
    static RectangleF span(SegmentNode shape) {
        PointF2 start = shape.getStartNode().getShape().getPoint();
        PointF2 end = shape.getEndNode().getShape().getPoint();
        return new RectangleF(Math.min(start.getX(), end.getX()), Math.min(start.getY(), end.getY()),
                Math.abs(end.getX() - start.getX()), Math.abs(end.getY() - start.getY()));
    }

    static PointF2[] points(SlotListNode list) {
        PointF2[] points = new PointF2[count(list)];
        for (int i = 0; i < points.length; i++) {
            points[i] = list.getEntries()[i].getSlot().getPoint();
        }
        return points;
    }
}
