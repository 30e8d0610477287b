package com.aspose.slides.Collections.Generic;

import com.aspose.slides.exceptions.InvalidOperationException;

import java.util.ArrayDeque;
import java.util.Iterator;

/** A first-in, first-out collection. */
public class Queue<T> implements IGenericEnumerable<T> {
    private final ArrayDeque<T> items = new ArrayDeque<T>();

    public Queue() {
    }

    public int size() {
        return items.size();
    }

    public int getCount() {
        return items.size();
    }

    public void enqueue(T item) {
        items.addLast(item);
    }

    public T dequeue() {
        if (items.isEmpty()) {
            throw new InvalidOperationException("Queue empty.");
        }
        return items.removeFirst();
    }

    public T peek() {
        if (items.isEmpty()) {
            throw new InvalidOperationException("Queue empty.");
        }
        return items.peekFirst();
    }

    public void clear() {
        items.clear();
    }

    public boolean contains(T item) {
        return items.contains(item);
    }

    public IGenericEnumerator<T> iterator() {
        return new IGenericEnumerator<T>() {
            private Iterator<T> inner = items.iterator();

            public boolean hasNext() {
                return inner.hasNext();
            }

            public T next() {
                return inner.next();
            }

            public void reset() {
                inner = items.iterator();
            }

            public void dispose() {
            }
        };
    }
}
