/*
 * Walks a List by index, from before its first element; getCurrent reads the element the index
 * stands on.
 */
package com.aspose.slides.internal.support;

import com.aspose.slides.Collections.Generic.List;

import java.util.NoSuchElementException;

/** An Enumerator over a List, starting before the first element. */
public class ListEnumerator<T> implements Enumerator {
    private final List<T> list;
    private int index = -1;

    public ListEnumerator(List<T> list) {
        this.list = list;
    }

    @Override
    public boolean moveNext() {
        // The index stops at size, so moveNext calls past the end keep returning false.
        if (index < list.size()) {
            index++;
        }
        return index < list.size();
    }

    @Override
    public T getCurrent() {
        if (index < 0 || index >= list.size()) {
            throw new NoSuchElementException();
        }
        return list.get_Item(index);
    }
}
