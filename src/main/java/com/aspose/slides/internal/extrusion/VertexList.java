package com.aspose.slides.internal.extrusion;

import com.aspose.slides.Collections.Generic.List;

/** The vertices of a mesh in order; a vertex's position in the list is its index. */
public final class VertexList extends List<Coordinate> {
    private int capacity;

    public VertexList() {
    }

    public final Coordinate getItem(int index) {
        return get_Item(index);
    }

    public final Coordinate getPoint(int index) {
        return get_Item(index);
    }

    /** The index of the vertex (by identity), or -1. */
    public final int getPointIndex(Coordinate point) {
        for (int i = 0; i < size(); i++) {
            if (get(i) == point) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void ensureCapacity(int value) {
        super.ensureCapacity(value);
        capacity = Math.max(capacity, value);
    }

    public final int getCapacity() {
        return Math.max(capacity, size());
    }
}
