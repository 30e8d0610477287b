package com.aspose.slides.internal.events;

import com.aspose.slides.ms.System.Delegate;

/**
 * The add and remove accessors of an event: subscribing hands the handler to {@link #add},
 * unsubscribing to {@link #remove}. Subclasses decide where the handlers are kept.
 */
public abstract class EventAccessor {
    /** Subscribes the handler to the event. */
    public abstract void add(Delegate handler);

    /** Unsubscribes the handler from the event. */
    public abstract void remove(Delegate handler);
}
