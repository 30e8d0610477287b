package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * Holds a value plus a hasValue flag. The no-argument constructor makes an empty instance, and the
 * value constructor rejects null, so hasValue implies a non-null value.
 */
public class Nullable<T> extends Struct
{
    public Nullable()
    {
    }

    public Nullable(T value)
    {
        if (value == null)
        {
            throw new InvalidOperationException("Nullable object must have a value.");
        }

        this.value = value;
        hasValue = true;
    }

    public static boolean valuesEqual(Nullable a, Nullable b)
    {
        // A null reference counts as empty, so null equals any instance whose hasValue is false.
        if (a == null || b == null)
            return (a == null && b == null) || (a == null ? !b.hasValue : !a.hasValue);

        if (!a.hasValue && !b.hasValue)
            return true;

        if ((a.hasValue && !b.hasValue) || (!a.hasValue && b.hasValue))
            return false;

        // Both have values here, and the comparison uses equals on a's value.
        return a.value.equals(b.value);
    }

    public static boolean valuesNotEqual(Nullable a, Nullable b)
    {
        return !valuesEqual(a, b);
    }

    private T value;


    ///
    /// If HasValue is false, then invoking this property causes an InvalidOperationException to be thrown.
    ///
    public final T getValue()
    {
        if (!hasValue)
            throw new InvalidOperationException("Nullable object must have a value.");

        return value;
    }

    public final T getValueOrDefaultOfType(Class<?> defaultClass)
    {
        // When empty, returns TypeChecker's default for defaultClass rather than null.
        return (hasValueFlag()) ? value : (T) TypeChecker.getDefaultValue(defaultClass);
    }

    public final T getValueOrDefault(T defaultValue)
    {
        return hasValue ? value : defaultValue;
    }

    @Override
    public void CloneTo(Object o)
    {
        this.copyTo((Nullable<T>) o);
    }

    public void copyTo(Nullable<T> outO)
    {
        if (outO == null)
        {
            outO = new Nullable<T>();
        }
        outO.hasValue = hasValue;
        outO.value = value;
    }

    @Override
    public boolean equals(Object obj)
    {
        // A null obj or an empty Nullable counts as no value. Any other object counts as a value,
        // so new Nullable<>(5).equals(5) is true.
        boolean isObjectNull = true;

        if (obj != null)
        {
            if (obj instanceof Nullable<?>)
            {
                isObjectNull = !((Nullable<?>)obj).hasValueFlag();
            }
            else
            {
                isObjectNull = false;
            }
        }

        if (hasValue)
        {
            if (isObjectNull)
            {
                return false;
            }
        }
        else
        {
            return isObjectNull;
        }

        if (obj instanceof Nullable<?>)
        {
            obj = ((Nullable<?>)obj).value;
            return value.equals(obj);
        }

        return value.equals(obj);
    }

    public Nullable<T> copy()
    {
        Nullable<T> c = new Nullable<T>();
        copyTo(c);
        return c;
    }

    @Override
    public Object Clone()
    {
        return copy();
    }

    @Override
    public Object clone()
    {
        return copy();
    }

    @Override
    public int hashCode()
    {
        // All empty instances hash to 0, which agrees with equals treating them as equal.
        return !hasValue ? 0 : value.hashCode();
    }

    public final boolean hasValueFlag()
    {
        return hasValue;
    }

    private boolean hasValue;

    @Override
    public String toString()
    {
        // An empty instance prints as an empty string, not "null".
        return !hasValue ? "" : value.toString();
    }

    public final boolean hasValue() {
        return hasValue;
    }

    /** The value cast to a type; an empty instance throws like getValue. */
    public final <R> R getValueAs(Class<R> type) {
        return type.cast(getValue());
    }

    public static boolean opEquality(Nullable a, Nullable b) {
        return valuesEqual(a, b);
    }

    public static boolean notEquals(Nullable a, Nullable b) {
        return valuesNotEqual(a, b);
    }

    /** Same as notEquals: the counterpart of opEquality. */
    public static boolean opInequality(Nullable a, Nullable b) {
        return valuesNotEqual(a, b);
    }

    /** Empty when no value is held. */
    public final boolean isEmpty() {
        return !hasValue;
    }

    /** The held vertex of a {@code Nullable<Vector2>}; throws like getValue when empty. */
    public final T getVertex() {
        return getValue();
    }

    /** The held point; throws like getValue when empty. */
    public final T getPoint() {
        return getValue();
    }

    /** The held position; throws like getValue when empty. */
    public final T getPosition() {
        return getValue();
    }

    /** Whether a value is held (a vertex buffer counts as closed once it holds its vertex). */
    public final boolean isClosed() {
        return hasValue;
    }

    public final boolean hasPoint() {
        return hasValue;
    }

    public final boolean hasOutline() {
        return hasValue;
    }

    /** A separate copy of this value, as handed to a mesh that keeps it. */
    public final Nullable<T> getIndices() {
        return copy();
    }
}
