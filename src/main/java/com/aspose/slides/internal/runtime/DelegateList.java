package com.aspose.slides.internal.runtime;

/** The change callbacks of an object; see {@link MulticastDelegate}. */
public class DelegateList<T> extends MulticastDelegate<T> {
    /** Same as {@link #add}. */
    public final void addChangeCallback(T callback) {
        add(callback);
    }
}
