package com.aspose.slides.internal.util;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of a change. Subclasses build the broadcasting listener that runs over
 * {@link #listeners}; registering or removing during a broadcast is safe.
 */
public class Notifier<T> {
    protected final CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<T>();

    public void addListener(T listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean removeListener(T listener) {
        return listeners.remove(listener);
    }
}
