/*
 * A transition that adds a direction to the type kept by its base, compared by value: equalsValue
 * lets only an InOutTransition through, and equalsTransition then matches both type and direction.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * A transition that moves in or out.
 */
public class InOutTransition extends TransitionValueBase implements IInOutTransition
{
    /**
     * Stored as given, with no check of its range.
     */
    private int direction;

    InOutTransition(int type)
    {
        super(type);
    }

    /**
     * Equal only when the transition type and the direction match.
     */
    final boolean equalsTransition(IInOutTransition value)
    {
        if (value == null)
        {
            return false;
        }
        InOutTransition other = (InOutTransition) value;
        return this.type == other.type && this.direction == other.direction;
    }

    @Override
    boolean equalsValue(ITransitionValueBase value)
    {
        // A value that is not an InOutTransition is unequal, whatever its type number.
        if (TypeChecker.isOfType(value, InOutTransition.class))
        {
            return equalsTransition((IInOutTransition) value);
        }
        return false;
    }

    @Override
    public final int getDirection()
    {
        return direction;
    }

    @Override
    public final void setDirection(int value)
    {
        direction = value;
    }
}
