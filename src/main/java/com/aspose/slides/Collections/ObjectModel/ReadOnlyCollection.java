/*
 * Wraps an existing generic list as a read-only view: reads pass through to it, and every write,
 * including remove through the enumerator, throws NotSupportedException. The wrapped list is held
 * by reference, so changes its owner makes remain visible through this view.
 */
package com.aspose.slides.Collections.ObjectModel;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotSupportedException;

/** A read-only live view of a list: reads go to the list, writes throw NotSupportedException. */
public class ReadOnlyCollection<T> implements IGenericList<T> {
    /**
     * Held by reference, not copied; its owner can still change it.
     */
    private final IGenericList<T> list;

    public ReadOnlyCollection(IGenericList<T> list) {
        if (list == null) {
            throw new ArgumentNullException("list");
        }
        this.list = list;
    }

    /**
     * Index checks and their errors come from the wrapped list.
     */
    public T get_Item(int index) {
        return list.get_Item(index);
    }

    public void set_Item(int index, T value) {
        throw new NotSupportedException("Collection is read-only.");
    }

    public int size() {
        return list.size();
    }

    public int getCount() {
        return list.size();
    }

    public int indexOfItem(T item) {
        return list.indexOfItem(item);
    }

    public boolean containsItem(T item) {
        return list.containsItem(item);
    }

    public void copyToTArray(T[] array, int arrayIndex) {
        list.copyToTArray(array, arrayIndex);
    }

    public boolean isReadOnly() {
        return true;
    }

    public void addItem(T item) {
        throw new NotSupportedException("Collection is read-only.");
    }

    public void insertItem(int index, T item) {
        throw new NotSupportedException("Collection is read-only.");
    }

    public void removeAt(int index) {
        throw new NotSupportedException("Collection is read-only.");
    }

    public boolean removeItem(T item) {
        throw new NotSupportedException("Collection is read-only.");
    }

    public void clear() {
        throw new NotSupportedException("Collection is read-only.");
    }

    /**
     * Wraps the list's enumerator so it can refuse removal; the other calls pass through,
     * including any check of changes the inner enumerator makes.
     */
    public IGenericEnumerator<T> iterator() {
        final IGenericEnumerator<T> inner = list.iterator();
        return new IGenericEnumerator<T>() {
            public boolean hasNext() {
                return inner.hasNext();
            }

            public T next() {
                return inner.next();
            }

            // Keeps the view read-only through its enumerator as well.
            public void remove() {
                throw new NotSupportedException("Collection is read-only.");
            }

            public void reset() {
                inner.reset();
            }

            public void dispose() {
                inner.dispose();
            }
        };
    }
}
