package com.aspose.slides.internal.util;

import com.aspose.slides.internal.runtime.Struct;

/**
 * Base of small value types that copy themselves: {@link #Clone()} makes a copy,
 * {@link #CloneTo(Object)} copies into an existing instance, {@link #clone()} is the Java copy.
 */
public abstract class CloneableBase extends Struct<Object> implements Cloneable {
    @Override
    public abstract Object Clone();

    @Override
    public abstract void CloneTo(Object target);

    @Override
    public Object clone() {
        return Clone();
    }
}
