package com.aspose.slides.internal.runtime;

/** An event with listeners; see {@link MulticastDelegate}. */
public class MulticastEvent<T> extends MulticastDelegate<T> {
    /** Same as {@link #add}. */
    public final void addListener(T listener) {
        add(listener);
    }
}
