/*
 * Wraps an array together with the array it started from, so a chart element's setting can be
 * replaced by a fresh copy and compared with others by its elements. setInitial and the array
 * constructor set both references at once. setFromArray and restoreFrom replace only the current
 * one.
 */
package com.aspose.slides;

import com.aspose.slides.internal.equality.EqualityHelper;
import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ManagedArray;
import com.aspose.slides.ms.System.ObjectComparer;

import java.lang.reflect.Array;

class TrackedArray<T> extends Struct
{
    public TrackedArray()
    {
    }

    TrackedArray(T[] value)
    {
        this.value = value;
        this.original = value;
        this.initialized = true;
    }

    private T[] value;

    private T[] original;

    private boolean initialized;

    /**
     * Compares left's elements with a duplicate of right, which shares right's array.
     */
    public static <T> boolean areEqual(TrackedArray<T> left, TrackedArray<T> right)
    {
        return left.valueEquals(right.duplicate());
    }

    @Override
    public Object Clone()
    { return duplicate(); }

    @Override
    public void CloneTo(Object target)
    {
        copyTo2((TrackedArray) target);
    }

    @Override
    public Object clone()
    { return duplicate(); }

    /**
     * Resets to the original, then copies other's elements into a newly allocated array unless
     * other's array equals this original. The element type is that of other's array.
     */
    final void restoreFrom(TrackedArray<T> other)
    {
        // Resetting first means that when other's array equals the original, the original itself
        // is kept rather than a copy.
        this.value = this.original;
        if (!ObjectComparer.areEqual(other.value, this.value))
        {
            // Array.newInstance with other's component type keeps the runtime element type, so a
            // String[] source yields a String[] copy, not an Object[].
            this.setValue((T[]) (Object[]) Array.newInstance(other.value.getClass().getComponentType(), other.value.length));
            ManagedArray.wrap(other.value).copyTo(ManagedArray.wrap(this.value), 0);
        }
    }

    final void setFromArray(IChartElement chartElement, T[] value)
    {
        // A value equal to the original leaves the current array as it is. Otherwise the elements
        // are copied into a new array, so later changes to the caller's array do not reach it.
        if (!ObjectComparer.areEqual(value, this.original))
        {
            this.setValue((T[]) (Object[]) Array.newInstance(value.getClass().getComponentType(), value.length));
            ManagedArray.wrap(value).copyTo(ManagedArray.wrap(this.value), 0);
        }
    }

    final void setInitial(T[] value)
    {
        this.value = value;
        this.original = value;
        this.initialized = true;
    }

    public final T[] getValue()
    {
        return this.value;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectComparer.referenceEquals(null, obj))
        {
            return false;
        }
        return TypeChecker.canCastTo(obj, TrackedArray.class) && this.valueEquals(TypeChecker.castTo(obj, TrackedArray.class).duplicate());
    }

    public void copyTo2(TrackedArray target)
    {
        target.value = this.value;
        target.original = this.original;
        target.initialized = this.initialized;
    }

    @Override
    public int hashCode()
    {
        return ManagedArray.wrap(this.value).hashCode();
    }

    public TrackedArray duplicate()
    {
        TrackedArray target = new TrackedArray<>();
        copyTo2(target);
        return target;
    }

    final void setValue(T[] value)
    {
        this.value = value;
    }

    public final boolean valueEquals(TrackedArray<T> other)
    {
        return EqualityHelper.equalsArray(this.value, other.value);
    }
}
