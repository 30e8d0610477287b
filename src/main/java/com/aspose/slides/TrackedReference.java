/*
 * Tracks a reference-typed setting: its current value and the value it started with. setInitial
 * and the one-argument constructor set both. setIfChanged, setIf, override and both setValue
 * overloads change only the current value. Equality, areEqual and hashing delegate to the current
 * value's own equals and hashCode.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ObjectComparer;

class TrackedReference<T> extends Struct
{
    public TrackedReference()
    {
    }

    TrackedReference(T value)
    {
        this.value = value;
        this.original = value;
        this.initialized = true;
    }

    private T value;

    private T original;

    private boolean initialized;

    /**
     * Compares with a duplicate of right, which holds right's same value, so this amounts to
     * left.value.equals(right.value).
     */
    public static <T> boolean areEqual(TrackedReference<T> left, TrackedReference<T> right)
    {
        return left.valueEquals(right.duplicate());
    }

    public static <T> boolean areNotEqual(TrackedReference<T> left, TrackedReference<T> right)
    {
        return !areEqual(left, right);
    }

    @Override
    public Object Clone()
    { return duplicate(); }

    @Override
    public void CloneTo(Object target)
    {
        copyTo((TrackedReference) target);
    }

    @Override
    public Object clone()
    { return duplicate(); }

    public final T getValue()
    {
        return this.value;
    }

    /**
     * Takes other's current value only; this object's original and initialized flag are kept.
     */
    final void copyValueFrom(TrackedReference<T> other)
    {
        this.value = other.value;
    }

    /**
     * Only a value unequal to the original is stored. Say the original is A and the value was
     * changed to B: passing A keeps B, while passing C stores C.
     */
    final void setIfChanged(Object chartElement, T value)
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

    /**
     * When shouldSetValue is false nothing changes; when true it behaves as setIfChanged.
     */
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
        return TypeChecker.canCastTo(obj, TrackedReference.class) && this.valueEquals(TypeChecker.castTo(obj, TrackedReference.class).duplicate());
    }

    /**
     * Shallow copy of all three fields into target.
     */
    public void copyTo(TrackedReference target)
    {
        target.value = this.value;
        target.original = this.original;
        target.initialized = this.initialized;
    }

    @Override
    public int hashCode()
    {
        return this.value.hashCode();
    }

    public TrackedReference duplicate()
    {
        TrackedReference target = new TrackedReference<>();
        copyTo(target);
        return target;
    }

    final void setValue(T value)
    {
        this.value = value;
    }

    /**
     * The same as override: the value the source (a paragraph or its bullet) gives replaces the
     * current one.
     */
    final void setValue(Object source, T value)
    {
        override(source, value);
    }

    /**
     * Calls equals on this value, so the result follows that type's own equality.
     */
    public final boolean valueEquals(TrackedReference<T> other)
    {
        return this.value.equals(other.value);
    }
}
