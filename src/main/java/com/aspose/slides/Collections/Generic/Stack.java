/*
 * Implements a LIFO stack over an array list whose last element is the top, so push appends and
 * pop removes from the end. Enumeration and toArray both walk from that end down, so they give
 * items in pop order. A version counter bumped by push, pop and clear lets enumerators reject
 * changes made after they were created.
 */
package com.aspose.slides.Collections.Generic;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;

import java.util.ArrayList;
import java.util.NoSuchElementException;

/** A last-in, first-out collection; enumerates from the top of the stack down. */
public class Stack<T> implements IGenericEnumerable<T> {
    /**
     * Index size() - 1 is the top of the stack.
     */
    private final ArrayList<T> items;
    private int version;

    public Stack() {
        items = new ArrayList<T>();
    }

    public Stack(int capacity) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException("capacity", "Non-negative number required.");
        }
        items = new ArrayList<T>(capacity);
    }

    /**
     * Items are pushed in iteration order, so the collection's last item ends on top. Example: [a,
     * b, c] pops c first and enumerates c, b, a.
     */
    public Stack(Iterable<? extends T> collection) {
        this();
        for (T item : collection) {
            push(item);
        }
    }

    public int size() {
        return items.size();
    }

    public int getCount() {
        return items.size();
    }

    public void push(T item) {
        items.add(item);
        version++;
    }

    public T pop() {
        if (items.isEmpty()) {
            throw new InvalidOperationException("Stack empty.");
        }
        // The empty check comes before this, so a failing pop leaves version unchanged.
        version++;
        return items.remove(items.size() - 1);
    }

    public T peek() {
        if (items.isEmpty()) {
            throw new InvalidOperationException("Stack empty.");
        }
        return items.get(items.size() - 1);
    }

    public void clear() {
        items.clear();
        version++;
    }

    public boolean contains(T item) {
        return items.contains(item);
    }

    /** The items from the top of the stack down. */
    @SuppressWarnings("unchecked")
    public T[] toArray(T[] array) {
        // Reuses the given array when it is long enough, else makes a new one with the same
        // component type; slots past the count in a larger array are left as they were. Example:
        // items [a, b, c] with c on top give [c, b, a].
        T[] result = array.length >= items.size() ? array
                : (T[]) java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), items.size());
        for (int i = 0; i < items.size(); i++) {
            result[i] = items.get(items.size() - 1 - i);
        }
        return result;
    }

    public IGenericEnumerator<T> iterator() {
        return new IGenericEnumerator<T>() {
            // Starts one past the top and next pre-decrements, so the first item returned is the
            // top.
            private int index = items.size();
            private final int expected = version;

            private void check() {
                if (expected != version) {
                    throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
                }
            }

            public boolean hasNext() {
                check();
                return index > 0;
            }

            public T next() {
                check();
                if (index <= 0) {
                    throw new NoSuchElementException();
                }
                return items.get(--index);
            }

            // Still checks version, so a stale enumerator cannot be revived by resetting it.
            public void reset() {
                check();
                index = items.size();
            }

            public void dispose() {
            }
        };
    }
}
