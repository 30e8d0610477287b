package com.aspose.slides.internal.runtime;

/**
 * Base of the value types that copy themselves as plain objects: Clone gives a copy and CloneTo
 * copies into an existing instance of the same type.
 */
public abstract class StructBase extends Struct<Object> {
    @Override
    public abstract Object Clone();

    @Override
    public abstract void CloneTo(Object target);
}
