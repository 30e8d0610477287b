package com.aspose.slides.internal.images;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.ms.System.Delegate;

public class FilteredEnumerator<T> implements IGenericEnumerator<T> {
    private final IGenericEnumerator<T> source;
    private final Predicate filter;
    private final Object state;

    public FilteredEnumerator(IGenericEnumerator<T> source, Predicate filter, Object state) {
        this.source = source;
        this.filter = filter;
        this.state = state;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final boolean hasNext() {
        boolean result;
        do {
            if (!this.source.hasNext()) {
                result = false;
                return result;
            }
        }
        while (!this.filter.matches(this.source.next(), this.state));

        result = true;
        return result;
    }

    @Override
    public final T next() {
        return this.source.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void reset() {
        this.source.reset();
    }

    public abstract static class Predicate extends Delegate {
        public abstract boolean matches(Object item, Object state);
    }
}
