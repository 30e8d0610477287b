package com.aspose.slides.internal.runtime;

import java.util.List;

/** The handlers of an event as its invocation list; see {@link MulticastDelegate}. */
public class EventHandlers<T> extends MulticastDelegate<T> {
    /** The subscribed handlers in subscription order (the same list as {@link #handlers}). */
    protected final List<T> invocationList = handlers;
}
