package com.aspose.slides.internal.ooxml;

/**
 * The place of an optional child element: empty until the child is read or made, and made on
 * first demand by getOrCreate.
 *
 * @param <T> the type of the child
 */
public abstract class OptionalChild<T>
{
    private T value;

    /** Makes a new, empty child. */
    protected abstract T create();

    /** The child, or null when there is none. */
    public final T get()
    {
        return value;
    }

    public final void set(T value)
    {
        this.value = value;
    }

    /** The child, made now when there is none yet. */
    public final T getOrCreate()
    {
        if (value == null)
        {
            value = create();
        }
        return value;
    }
}
