package com.aspose.slides.internal.runtime;

/**
 * Base of the value types: a copy is made with {@link #Clone()} or copied into an existing
 * instance with {@link #CloneTo(Object)}, so assignments keep .NET value semantics.
 */
public abstract class Struct<T> {
    public abstract T Clone();

    public abstract void CloneTo(T target);
}
