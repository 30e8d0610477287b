/*
 * Declares the ordered, indexed list of a text frame's paragraphs with add, insert, remove, clear
 * and search operations, enumerable through IGenericEnumerable.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * The paragraphs of a text frame, in order.
 */
public interface IParagraphCollection extends IGenericEnumerable<IParagraph> {
    int getCount();

    IParagraph get_Item(int index);

    void add(IParagraph value);

    void insert(int index, IParagraph value);

    boolean remove(IParagraph value);

    void removeAt(int index);

    void clear();

    boolean contains(IParagraph value);

    int indexOf(IParagraph value);
}
