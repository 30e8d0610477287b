package com.aspose.slides;

/**
 * Base of every transition value: it keeps the transition type the value was made for, and lets
 * two values of the same kind be compared setting by setting.
 */
public abstract class TransitionValueBase implements ITransitionValueBase
{
    /**
     * The transition type this value belongs to.
     */
    final int type;

    TransitionValueBase(int type)
    {
        this.type = type;
    }

    /**
     * True when the other value is of the same kind, with the same type and settings.
     */
    abstract boolean equalsValue(ITransitionValueBase value);
}
