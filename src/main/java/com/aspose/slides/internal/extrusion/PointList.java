/*
 * Collects polygon points in insertion order and reads them back by index, with no removal.
 */
package com.aspose.slides.internal.extrusion;

import com.aspose.slides.Collections.Generic.List;

/**
 * Points kept in insertion order, read back by index.
 */
final class PointList {
    private List<PolygonPoint> items = new List<PolygonPoint>();

    public PointList() {
    }

    public final int getCount() {
        return items.size();
    }

    public final PolygonPoint getItem(int index) {
        return items.get_Item(index);
    }

    /**
     * Appends at the end, so the new point's index equals the count before the call.
     */
    public final void addItem(PolygonPoint value) {
        items.addItem(value);
    }
}
