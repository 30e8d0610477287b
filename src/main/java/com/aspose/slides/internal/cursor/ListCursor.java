package com.aspose.slides.internal.cursor;

import com.aspose.slides.Collections.Generic.List;

import java.util.NoSuchElementException;

/** A Cursor over a List; it starts before the first element, or at a given position. */
public class ListCursor<T> implements Cursor {
    private final List<T> list;
    private int position;
    private int index = -1;

    public ListCursor(List<T> list) {
        this(list, 0);
    }

    /** Starts with position elements behind it, e.g. list.size() to walk backwards from the end. */
    public ListCursor(List<T> list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < list.size();
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        index = position++;
        return list.get_Item(index);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public T previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        index = --position;
        return list.get_Item(index);
    }

    @Override
    public int getIndex() {
        return index;
    }
}
