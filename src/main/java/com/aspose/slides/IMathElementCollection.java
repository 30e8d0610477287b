/*
 * Declares an ordered, indexed list of math elements with add, insert, remove, clear and search
 * operations, enumerable through IGenericEnumerable.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * An ordered collection of math elements.
 */
public interface IMathElementCollection extends IGenericEnumerable<IMathElement> {
    int getCount();

    IMathElement get_Item(int index);

    void add(IMathElement item);

    void insert(int index, IMathElement item);

    boolean remove(IMathElement item);

    void removeAt(int index);

    void clear();

    boolean contains(IMathElement item);

    int indexOf(IMathElement item);

    /**
     * copyTo fills the caller's array starting at arrayIndex.
     */
    void copyTo(IMathElement[] array, int arrayIndex);
}
