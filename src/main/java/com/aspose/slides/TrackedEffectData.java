/*
 * Tracks an effect's effective data: the current value beside the value it was initialised with.
 * setInitial and the one-argument constructor set both. setValue, setValueIfEnabled and
 * copyValueFrom change only the current value. Equality and hashing look at the current value
 * alone.
 */
package com.aspose.slides;

import com.aspose.slides.internal.equality.EqualityHelper;
import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ObjectComparer;

class TrackedEffectData<TEffectEffectiveData extends IEffectEffectiveData, TEffect extends IEffectSource> extends Struct
{
    public TrackedEffectData()
    {
    }

    TrackedEffectData(TEffectEffectiveData value)
    {
        this.value = value;
        this.original = value;
        this.initialized = true;
    }

    private TEffectEffectiveData value;

    private TEffectEffectiveData original;

    private boolean initialized;

    @Override
    public Object Clone()
    { return duplicate(); }

    @Override
    public void CloneTo(Object target)
    {
        copyTo((TrackedEffectData) target);
    }

    @Override
    public Object clone()
    { return duplicate(); }

    public final TEffectEffectiveData getValue()
    {
        return this.value;
    }

    final void setValueIfEnabled(EffectFormat effectFormat, TEffectEffectiveData value)
    {
        // Stores the value only when the effect format is defined; otherwise the current value is
        // kept.
        if (effectFormat.isDefined())
        {
            this.setValue(value);
        }
    }

    final void setInitial(TEffectEffectiveData value)
    {
        this.value = value;
        this.original = value;
        this.initialized = true;
    }

    /**
     * Copies just the current value; this object's original and initialized flag stay.
     */
    final void copyValueFrom(TrackedEffectData<TEffectEffectiveData, TEffect> other)
    {
        this.value = other.value;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectComparer.referenceEquals(null, obj))
        {
            return false;
        }
        // Null or a non-matching type gives false; otherwise the current values are compared
        // through EqualityHelper.equalsObject.
        return TypeChecker.canCastTo(obj, TrackedEffectData.class) && this.valueEquals(TypeChecker.castTo(obj, TrackedEffectData.class).duplicate());
    }

    /**
     * Shallow: target ends up referring to the same value and original objects.
     */
    public void copyTo(TrackedEffectData target)
    {
        target.value = this.value;
        target.original = this.original;
        target.initialized = this.initialized;
    }

    @Override
    public int hashCode()
    {
        return this.value == null ? 0 : this.value.hashCode();
    }

    public TrackedEffectData duplicate()
    {
        // A new instance filled by copyTo, so it shares the value objects.
        TrackedEffectData target = new TrackedEffectData<>();
        copyTo(target);
        return target;
    }

    final void setValue(TEffectEffectiveData value)
    {
        this.value = value;
    }

    public final boolean valueEquals(TrackedEffectData<TEffectEffectiveData, TEffect> other)
    {
        return EqualityHelper.equalsObject(this.value, other.value);
    }
}
