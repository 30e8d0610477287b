/*
 * Holds faces in an indexed list and records the largest capacity requested, separate from the
 * list's own storage.
 */
package com.aspose.slides.internal.extrusion;

import com.aspose.slides.Collections.Generic.List;

/**
 * An indexed list of faces. indexOf and removeItem locate a face by the list's equality test.
 */
public final class FaceList {
    private List<Face> items = new List<Face>();
    private int capacity;

    public FaceList() {
    }

    public final int getCount() {
        return items.size();
    }

    public final void ensureCapacity(int value) {
        items.ensureCapacity(value);
        // Keeps the largest value requested so far, so a smaller later request never lowers it.
        capacity = Math.max(capacity, value);
    }

    public final void addItem(Face value) {
        items.addItem(value);
    }

    public final int indexOf(Face item) {
        return items.indexOf(item);
    }

    public final void clear() {
        items.clear();
    }


    /**
     * Reports the larger of the recorded capacity and the current count, and clear leaves the
     * recorded value as it was. Example: ensureCapacity(8) followed by 10 adds gives 10.
     */
    public final int getCapacity() {
        return Math.max(capacity, items.size());
    }

    public final Face getItem(int index) {
        return items.get_Item(index);
    }

    public final void removeItem(Face item) {
        items.removeItem(item);
    }
}
