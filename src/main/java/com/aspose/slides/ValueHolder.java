package com.aspose.slides;

/**
 * A value of an effect's effective data, kept next to the one it started from: the same as
 * TrackedValue, offered its new value by the effect it is loaded from.
 */
class ValueHolder<T> extends TrackedValue<T>
{
    public ValueHolder()
    {
    }

    ValueHolder(T value)
    {
        super(value);
    }

    /**
     * Takes the value from the effect when it differs from the original, as TrackedValue does
     * for a chart element.
     */
    final void setIfChanged(Object sourceEffect, T value)
    {
        setIfChanged((IChartElement) null, value);
    }

    /**
     * Same as setIfChanged.
     */
    final void loadValue(Object sourceEffect, T value)
    {
        setIfChanged(sourceEffect, value);
    }
}
