package com.aspose.slides.internal.extrusion;

import com.aspose.slides.Collections.Generic.List;

/** The points of a path in order, as read for meshing. */
public final class PointBuffer {
    private final List<PointRecord> points;

    public PointBuffer(int capacity) {
        points = new List<PointRecord>(capacity);
    }

    public final void add(PointRecord point) {
        points.addItem(point);
    }

    public final int getCount() {
        return points.size();
    }

    public final PointRecord get(int index) {
        return points.get_Item(index);
    }
}
