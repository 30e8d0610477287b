/*
 * Tracks a value together with the value it started with, so code can tell whether it changed and
 * compare it with others. The checking constructor refuses value types that have trackers of their
 * own, and setInitial sets value and original alike. setIfChanged, setIf, override and setValue
 * change only the current value.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ManagedArray;
import com.aspose.slides.ms.System.ObjectComparer;

class TrackedValue<T> extends Struct
{
    public TrackedValue()
    {
    }

    TrackedValue(T value)
    {
        // Null passes every check. A value whose resolved runtime type is ManagedArray or
        // ColorResolver throws InvalidOperationException before any field is set.
        if (value != null && TypeChecker.resolveType(value.getClass()) == TypeChecker.resolveType(ManagedArray.class))
        {
            throw new InvalidOperationException("Use special TrackedArray<T> class instead.");
        }
        if (value != null && TypeChecker.resolveType(value.getClass()) == TypeChecker.resolveType(ColorResolver.class))
        {
            throw new InvalidOperationException("BaseEffectiveData (i.e. IEffectiveData) objects are already trackable.");
        }
        if (value != null && TypeChecker.resolveType(value.getClass()) == TypeChecker.resolveType(ColorResolver.class))
        {
            throw new InvalidOperationException("ColorEffectiveData is already trackable.");
        }
        this.value = value;
        this.original = value;
        this.initialized = true;
    }

    private T value;

    private T original;

    private boolean initialized;

    /**
     * Compares left with a duplicate of right, which holds the same value reference.
     */
    public static <T> boolean areEqual(TrackedValue<T> left, TrackedValue<T> right)
    {
        return left.valueEquals(right.duplicate());
    }

    @Override
    public Object Clone()
    { return duplicate(); }

    @Override
    public void CloneTo(Object target)
    {
        copyTo((TrackedValue) target);
    }

    @Override
    public Object clone()
    { return duplicate(); }

    public final T getValue()
    {
        return this.value;
    }

    final void copyValueFrom(TrackedValue<T> other)
    {
        this.value = other.value;
    }

    /**
     * Skips a value equal to the original, so with original A and current B, passing A keeps B
     * while passing C stores C.
     */
    final void setIfChanged(IChartElement chartElement, T value)
    {
        if (!ObjectComparer.areEqual(value, this.original))
        {
            this.setValue(value);
        }
    }

    /**
     * Replaces the current value with one that a chart title or the text frame overriding its
     * format gives, whether or not it equals the original.
     */
    final void override(Object source, T value)
    {
        this.setValue(value);
    }

    final void setInitial(T value)
    {
        this.value = value;
        this.original = value;
        this.initialized = true;
    }

    final void setIf(boolean shouldSetValue, IChartElement chartElement, T value)
    {
        if (shouldSetValue)
        {
            setIfChanged(chartElement, value);
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectComparer.referenceEquals(null, obj))
        {
            return false;
        }
        return TypeChecker.canCastTo(obj, TrackedValue.class) && this.valueEquals(TypeChecker.castTo(obj, TrackedValue.class).duplicate());
    }

    public TrackedValue duplicate()
    {
        TrackedValue target = new TrackedValue<>();
        copyTo(target);
        return target;
    }

    public void copyTo(TrackedValue target)
    {
        target.value = this.value;
        target.original = this.original;
        target.initialized = this.initialized;
    }

    /**
     * A null value gives 0; two null values are equal under valueEquals, so they hash alike.
     */
    @Override
    public int hashCode()
    {
        return this.value == null ? 0 : this.value.hashCode();
    }

    final void setValue(T value)
    {
        this.value = value;
    }

    /**
     * Tests identity, not equals. After setValue with an equal but distinct object, such as new
     * String("x") for an original "x", this returns false.
     */
    public final boolean isUnchanged()
    {
        return this.value == this.original;
    }

    /**
     * Both null counts as equal, and a null here against a value does not. Otherwise this value's
     * equals decides, which gives false for a null other value under the equals contract.
     */
    public final boolean valueEquals(TrackedValue<T> other)
    {
        if (this.value == null && other.value == null)
        {
            return true;
        }
        if (this.value == null && other.value != null)
        {
            return false;
        }
        return this.value.equals(other.value);
    }
}
