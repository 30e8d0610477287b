package com.aspose.slides.internal.cursor;

/** A two-way position in a list of layout elements. */
public interface Cursor {
    boolean hasNext();

    /** The next element; getIndex then gives its index. */
    Object next();

    boolean hasPrevious();

    /** The element before the current position; the position moves back onto it. */
    Object previous();

    /** The index of the element last returned. */
    int getIndex();
}
