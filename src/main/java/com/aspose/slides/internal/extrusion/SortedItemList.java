/*
 * Keeps Node2 items in a list whose order only insertSorted maintains, by binary searching with
 * Node2's natural ordering. The other add, set and insert methods put items wherever they are
 * told, so search and insertSorted give meaningful positions only while the list stays in that
 * order.
 */
package com.aspose.slides.internal.extrusion;

import com.aspose.slides.Collections.Generic.List;

import java.util.Comparator;

public final class SortedItemList {
    private List<Node2> items;
    /**
     * Largest capacity requested so far; getCapacity reports this or the item count, whichever is
     * larger.
     */
    private int capacity;

    public SortedItemList() {
        items = new List<Node2>();
    }

    public SortedItemList(int capacity) {
        items = new List<Node2>(capacity);
        this.capacity = capacity;
    }

    public final int getCount() {
        return items.size();
    }

    public final void ensureCapacity(int capacity) {
        items.ensureCapacity(capacity);
        this.capacity = Math.max(this.capacity, capacity);
    }

    public final void setItem(int index, Node2 value) {
        items.set_Item(index, value);
    }

    public final void addItem(Node2 value) {
        items.addItem(value);
    }

    public final void addAllList(SortedItemList list) {
        for (int i = 0; i < list.getCount(); i++) {
            items.addItem(list.getItem(i));
        }
    }

    public final void sort(Comparator<Node2> comparer) {
        items.sort(comparer);
    }

    public final void addAllArray(Node2[] a) {
        for (int i = 0; i < a.length; i++) {
            items.addItem(a[i]);
        }
    }

    /**
     * Uses the edges' own ordering (Node2.compareTo), not a comparer given to sort.
     */
    public final int search(Node2 item) {
        return java.util.Collections.binarySearch(items, item);
    }

    public final void clear() {
        items.clear();
    }

    public final int getCapacity() {
        return Math.max(capacity, items.size());
    }

    public final Node2 getItem(int index) {
        return items.get_Item(index);
    }

    public final void insertItem(int index, Node2 value) {
        items.insertItem(index, value);
    }

    public final void removeItem(Node2 value) {
        items.removeItem(value);
    }

    public final void insertSorted(Node2 n) {
        int index = search(n);

        // a missing item yields the complement of its insertion point
        if (index < 0) {
            index = ~index;
        } else {
            // A match puts the new item right after the found one, so with keys 1,3,5, inserting 3
            // goes to index 2; inserting 4 is not found, search returns -3, and its complement is
            // also index 2.
            index++;
        }
        insertItem(index, n);
    }
}
