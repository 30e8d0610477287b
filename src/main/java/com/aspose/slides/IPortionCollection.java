/*
 * Declares the list operations on a paragraph's runs: counting, reading by index, enumerating,
 * inserting, removing and searching for a run.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * The runs of a paragraph, in order.
 */
public interface IPortionCollection extends IGenericEnumerable<IPortion> {
    int getCount();

    IPortion get_Item(int index);

    void add(IPortion value);

    void insert(int index, IPortion value);

    boolean remove(IPortion value);

    void removeAt(int index);

    void clear();

    boolean contains(IPortion value);

    int indexOf(IPortion value);
}
