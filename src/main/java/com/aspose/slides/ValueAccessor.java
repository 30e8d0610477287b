/*
 * Declares generic access to a value on objects: a default, setting from a holder, bulk removal
 * and membership.
 */
package com.aspose.slides;

import com.aspose.slides.internal.util.ValueHolder;

interface ValueAccessor<TObj, TEqualityComparer, TNoValue> {
    TNoValue getDefault();

    void setValue(TObj objToSet, ValueHolder<TObj> value);

    void removeAll(TObj[] values);

    boolean contains(TObj valueObj);
}
