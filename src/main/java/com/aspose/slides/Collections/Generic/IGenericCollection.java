package com.aspose.slides.Collections.Generic;

/** A sized sequence that items can be added to and removed from. */
public interface IGenericCollection<T> extends IGenericEnumerable<T> {
    int size();

    void addItem(T item);

    void clear();

    boolean containsItem(T item);

    void copyToTArray(T[] array, int arrayIndex);

    boolean removeItem(T item);

    boolean isReadOnly();
}
