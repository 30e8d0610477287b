package com.aspose.slides.internal.runtime;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The handlers of an event, all called together: the owner builds one dispatching handler that
 * runs over {@link #handlers}. Adding or removing during a dispatch is safe (the dispatch goes on
 * over the handlers it started with). While suspended, owners skip raising the event.
 */
public class MulticastDelegate<T> {
    protected final List<T> handlers = new CopyOnWriteArrayList<T>();
    private int suspendCount;

    /** Subscribes the handler; null is ignored. */
    public final void add(T handler) {
        if (handler != null) {
            handlers.add(handler);
        }
    }

    /** Same as {@link #add}. */
    public final void addHandler(T handler) {
        add(handler);
    }

    /** Unsubscribes the last subscription of the handler; false when it was not subscribed. */
    public final boolean remove(T handler) {
        int i = handlers.lastIndexOf(handler);
        if (i < 0) {
            return false;
        }
        handlers.remove(i);
        return true;
    }

    public final boolean isEmpty() {
        return handlers.isEmpty();
    }

    /** Stops raising the event until the matching {@link #resume()}; calls nest. */
    public final void suspend() {
        suspendCount++;
    }

    public final void resume() {
        if (suspendCount > 0) {
            suspendCount--;
        }
    }

    public final boolean isSuspended() {
        return suspendCount > 0;
    }
}
