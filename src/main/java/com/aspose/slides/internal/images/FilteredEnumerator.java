package com.aspose.slides.internal.images;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.ms.System.Delegate;

public class FilteredEnumerator<T> implements IGenericEnumerator<T> {
    private final IGenericEnumerator<T> source;
    private final Predicate filter;
    private final Object state;
    // The next item that passed the filter, found by hasNext and handed out by next.
    private T pending;
    private boolean hasPending;

    public FilteredEnumerator(IGenericEnumerator<T> source, Predicate filter, Object state) {
        this.source = source;
        this.filter = filter;
        this.state = state;
    }

    @Override
    public final void dispose() {
    }

    /**
     * Moves the source on to the next item that passes the filter and keeps it for next (the
     * source's next both advances and returns, so the tested item itself is the one handed out).
     */
    @Override
    public final boolean hasNext() {
        if (this.hasPending) {
            return true;
        }
        while (this.source.hasNext()) {
            T item = this.source.next();
            if (this.filter.matches(item, this.state)) {
                this.pending = item;
                this.hasPending = true;
                return true;
            }
        }
        return false;
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new java.util.NoSuchElementException();
        }
        T item = this.pending;
        this.pending = null;
        this.hasPending = false;
        return item;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void reset() {
        this.source.reset();
        this.pending = null;
        this.hasPending = false;
    }

    public abstract static class Predicate extends Delegate {
        public abstract boolean matches(Object item, Object state);
    }
}
