package com.aspose.slides.internal.runtime;

import java.util.List;

/**
 * Change listeners guarded against re-entrant notification: while the guard is entered (a
 * notification is running), owners do not notify again.
 */
public class ReentrancyGuard<T> extends MulticastDelegate<T> {
    /** The subscribed listeners (the same list as {@link #handlers}). */
    protected final List<T> listeners = handlers;

    /** Marks a notification as running; pair with {@link #exit()}. */
    public final void enter() {
        suspend();
    }

    public final void exit() {
        resume();
    }

    public final boolean isEntered() {
        return isSuspended();
    }
}
