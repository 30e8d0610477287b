/*
 * Declares non-generic positional access plus adding, inserting, searching and removal, with flags
 * for whether the list may change or grow.
 */
package com.aspose.slides.Collections;

/** A non-generic collection whose items are reached by position. */
public interface IList extends ICollection {
    Object get_Item(int index);

    void set_Item(int index, Object value);

    int addItem(Object value);

    boolean contains(Object value);

    int indexOf(Object value);

    void insertItem(int index, Object value);

    void removeItem(Object value);

    void removeAt(int index);

    void clear();

    boolean isReadOnly();

    boolean isFixedSize();
}
