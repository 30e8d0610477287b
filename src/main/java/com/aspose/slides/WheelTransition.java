package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * A wheel transition with a number of spokes.
 */
public class WheelTransition extends TransitionValueBase implements IWheelTransition
{
    private int spokes;

    WheelTransition(int type)
    {
        super(type);
    }

    /**
     * Equal only when the transition type and the number of spokes match.
     */
    final boolean equalsTransition(IWheelTransition value)
    {
        if (value == null)
        {
            return false;
        }
        WheelTransition other = (WheelTransition) value;
        return this.type == other.type && this.spokes == other.spokes;
    }

    @Override
    boolean equalsValue(ITransitionValueBase value)
    {
        if (TypeChecker.isOfType(value, WheelTransition.class))
        {
            return equalsTransition((IWheelTransition) value);
        }
        return false;
    }

    @Override
    public final int getSpokes()
    {
        return spokes;
    }

    @Override
    public final void setSpokes(int value)
    {
        spokes = value;
    }
}
