/*
 * A value accessor that stores nothing. contains is always false and setValue ignores its
 * arguments. getDefault returns the fallback passed to the constructor, and removeAll throws.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.util.ValueHolder;

class EmptyFormatAccessor<TObj, TEqualityComparer, TNoValue> implements ValueAccessor<TObj, TEqualityComparer, TNoValue> {
    public EmptyFormatAccessor(TNoValue noValue) {
        this.noValue = noValue;
    }

    private final TNoValue noValue;

    @Override
    public final TNoValue getDefault() {
        return noValue;
    }

    @Override
    public final void setValue(TObj obj, ValueHolder<TObj> func) {
    }

    @Override
    public final void removeAll(TObj[] objs) {
        // Unlike setValue, which is silently a no-op, bulk removal fails loudly with
        // InvalidOperationException.
        throw new InvalidOperationException();
    }

    @Override
    public final boolean contains(TObj obj) {
        return false;
    }
}
