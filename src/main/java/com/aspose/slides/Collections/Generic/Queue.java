/*
 * A first-in, first-out queue on an ArrayDeque. Because the deque rejects nulls, null items are
 * stored as a private marker object and mapped back on the way out. dequeue and peek throw
 * InvalidOperationException when the queue is empty.
 */
package com.aspose.slides.Collections.Generic;

import com.aspose.slides.exceptions.InvalidOperationException;

import java.util.ArrayDeque;
import java.util.Iterator;

/** A first-in, first-out collection. */
public class Queue<T> implements IGenericEnumerable<T> {
    private final ArrayDeque<T> items = new ArrayDeque<T>();

    /** Stands in for null items, which the deque cannot hold. */
    private static final Object NULL_ITEM = new Object();

    /**
     * Items go in through wrap and come out through unwrap, so callers never see the marker.
     */
    @SuppressWarnings("unchecked")
    private T wrap(T item) {
        return item == null ? (T) NULL_ITEM : item;
    }

    /**
     * Compared by reference, so no caller item can be mistaken for the marker.
     */
    private T unwrap(T item) {
        return item == NULL_ITEM ? null : item;
    }

    public Queue() {
    }

    public int size() {
        return items.size();
    }

    public int getCount() {
        return items.size();
    }

    public void enqueue(T item) {
        items.addLast(wrap(item));
    }

    public T dequeue() {
        if (items.isEmpty()) {
            throw new InvalidOperationException("Queue empty.");
        }
        return unwrap(items.removeFirst());
    }

    public T peek() {
        if (items.isEmpty()) {
            throw new InvalidOperationException("Queue empty.");
        }
        return unwrap(items.peekFirst());
    }

    public void clear() {
        items.clear();
    }

    /**
     * Wrapping the probe lets contains(null) find stored nulls.
     */
    public boolean contains(T item) {
        return items.contains(wrap(item));
    }

    public IGenericEnumerator<T> iterator() {
        // Walks the deque from head to tail with no change check; reset() starts a new deque
        // iterator from the head.
        return new IGenericEnumerator<T>() {
            private Iterator<T> inner = items.iterator();

            public boolean hasNext() {
                return inner.hasNext();
            }

            public T next() {
                return unwrap(inner.next());
            }

            public void reset() {
                inner = items.iterator();
            }

            public void dispose() {
            }
        };
    }
}
