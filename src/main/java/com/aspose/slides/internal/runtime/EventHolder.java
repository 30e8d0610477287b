package com.aspose.slides.internal.runtime;

/** An event whose raising can be suppressed; see {@link MulticastDelegate}. */
public class EventHolder<T> extends MulticastDelegate<T> {
    /** Whether raising is suppressed (the event is suspended). */
    public final boolean isSuppressed() {
        return isSuspended();
    }
}
