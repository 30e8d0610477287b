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

    /** What makes a new, empty child for a place made by {@link #of}. */
    public interface Maker<T>
    {
        T make();
    }

    /** An empty place whose child the maker makes on demand. */
    public static <T> OptionalChild<T> of(final Maker<T> maker)
    {
        return new OptionalChild<T>()
        {
            @Override
            protected T create()
            {
                return maker.make();
            }
        };
    }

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
