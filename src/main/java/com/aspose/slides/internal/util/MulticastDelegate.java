package com.aspose.slides.internal.util;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list of callbacks that are all invoked together. Subclasses build the dispatching callback
 * that runs over {@link #delegates}; adding or removing during a dispatch is safe.
 */
public class MulticastDelegate<T> {
    protected final CopyOnWriteArrayList<T> delegates = new CopyOnWriteArrayList<T>();

    public void add(T callback) {
        if (callback != null) {
            delegates.add(callback);
        }
    }

    /** Removes the last registration of the callback. */
    public boolean remove(T callback) {
        int i = delegates.lastIndexOf(callback);
        return i >= 0 && delegates.remove(i) != null;
    }

    public boolean isEmpty() {
        return delegates.isEmpty();
    }
}
