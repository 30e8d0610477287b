package com.aspose.slides;

/**
 * Represents a base class of interface effective data.
 * @param <TLocalData> The type of the t local data.
 * @param <TEffectiveData> The type of the t effective data.
 */
public abstract class BaseEffectiveData<TLocalData, TEffectiveData extends BaseEffectiveData<TLocalData, TEffectiveData>> implements ColorContext
{
    /**
     * Initializes a new instance of the BaseEffectiveData class.
     */
    BaseEffectiveData()
    {
    }

    /**
     * Determines whether the properties of the two instances of TEffectiveData are the same.
     * @param other The effective data of other object.
     * @return Returns true if the properties of two instances are the same; otherwise false.
     */
    abstract boolean isEffectiveEqual(TEffectiveData other);

    /**
     * Sets the effective of the instance TEffectiveData.
     * @param other The effective data of other object.
     */
    abstract void setEffective(TEffectiveData other);

    /**
     * Sets the local values.
     * @param isSet A <c>true</c> value indicates that the local values will be updated;
     * <c>false</c> otherwise.
     * @param parent The parent of current object.
     */
    final void assignIfChanged(boolean isSet, IParentComponent parent, TLocalData localData)
    {
        // Only isSet matters here; parent is ignored.
        if (isSet)
        {
            onLocalDataSet(localData);
        }
    }

    /**
     * Updates the local values.
     * @param isSet A <c>true</c> value indicates that the local values will be updated; <c>false</c>
     * otherwise.
     */
    final void updateIfChanged(boolean isSet, TLocalData localData)
    {
        if (isSet)
        {
            onLocalDataSet(localData);
        }
    }

    /**
     * Returns whether the given local data is changed; false by default.
     * @param localData The local data.
     */
    boolean isChanged(TLocalData localData)
    {
        return false;
    }

    /**
     * Applies the local values.
     * @param localData
     */
    final void applyLocalData(TLocalData localData)
    {
    }

    /**
     * Clears the local values.
     * @param localData
     */
    final void clearLocalData(TLocalData localData)
    {
    }

    abstract void inheritLocal();

    abstract void resolveFontDatas(IBaseSlide slide);

    abstract void resolveStyledColors(IBaseSlide slide, ColorKey key);

    /**
     * This is a hook for subclasses, called by assignIfChanged and updateIfChanged when isSet is
     * true. The default does nothing.
     */
    void onLocalDataSet(TLocalData localData)
    {
    }

    boolean matchesLocal(TLocalData other, boolean toBeSet)
    {
        return false;
    }

    /**
     * A failed cast is passed to ExceptionHandler and the result is false, and null is also false.
     * An object of another class is also false, so only the same class reaches
     * isEffectiveEqual.
     */
    @Override
    public final boolean equals(Object obj)
    {
        BaseEffectiveData other = null;

        try
        {
            other = (BaseEffectiveData)obj;
        }
        catch (ClassCastException invalideCastException)
        {
            com.aspose.slides.internal.diagnostics.ExceptionHandler.handle(invalideCastException);
        }

        if (other == null || other.getClass() != getClass())
        {
            return false;
        }

        return isEffectiveEqual((TEffectiveData)other);
    }

    /**
     * A constant hash stays consistent with any isEffectiveEqual, but every instance lands in the
     * same hash bucket.
     */
    @Override
    public final int hashCode()
    {
        return 23454;
    }
}
