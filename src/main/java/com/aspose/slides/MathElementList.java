/*
 * Implements the math element collection by passing every operation to one internal generic list,
 * so ordering, duplicate and index behaviour are those of that list.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

class MathElementList implements IMathElementCollection {
    /**
     * Created in every constructor and never replaced; every member reads or changes it directly.
     */
    private final List<IMathElement> elements;

    public MathElementList() {
        elements = new List<IMathElement>();
    }

    public MathElementList(int initialCapacity) {
        elements = new List<IMathElement>(initialCapacity);
    }

    public MathElementList(IGenericEnumerable<IMathElement> elements) {
        this.elements = new List<IMathElement>(elements);
    }

    @Override
    public final void add(IMathElement item) {
        elements.addItem(item);
    }

    @Override
    public final void clear() {
        elements.clear();
    }

    @Override
    public final boolean contains(IMathElement item) {
        return elements.containsItem(item);
    }

    @Override
    public final void copyTo(IMathElement[] array, int arrayIndex) {
        elements.copyToTArray(array, arrayIndex);
    }

    /**
     * Offers the list's iteratorJava form alongside iterator, as the two come from different list
     * methods.
     */
    public final IGenericEnumerator<IMathElement> elementIterator() {
        return elements.iteratorJava();
    }

    /**
     * Replaces the element at index in place, and unlike the overridden members it is not part of
     * the collection interface.
     */
    public final void setElement(int index, IMathElement value) {
        elements.set_Item(index, value);
    }

    @Override
    public final int getCount() {
        return elements.size();
    }

    @Override
    public final IMathElement get_Item(int index) {
        return elements.get_Item(index);
    }

    @Override
    public final int indexOf(IMathElement item) {
        return elements.indexOf(item);
    }

    @Override
    public final void insert(int index, IMathElement item) {
        elements.insertItem(index, item);
    }

    @Override
    public final IGenericEnumerator<IMathElement> iterator() {
        return elements.iterator();
    }

    @Override
    public final boolean remove(IMathElement item) {
        return elements.removeItem(item);
    }

    @Override
    public final void removeAt(int index) {
        elements.removeAt(index);
    }
}
