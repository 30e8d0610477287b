/*
 * Holds the direction of a transition whose type is fixed at construction. It compares equal to
 * another transition only when that one is of this class with the same type and direction.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * A transition that moves in one of eight directions.
 */
public class EightDirectionTransition extends TransitionValueBase implements IEightDirectionTransition
{
    /**
     * Stays 0 until setDirection is called.
     */
    private int direction;

    EightDirectionTransition(int type)
    {
        super(type);
    }

    /**
     * Equal only when the transition type and the direction match.
     */
    final boolean equalsTransition(IEightDirectionTransition value)
    {
        if (value == null)
        {
            return false;
        }
        // equalsValue checks the class before calling this, so the cast holds on that path.
        EightDirectionTransition other = (EightDirectionTransition) value;
        return this.type == other.type && this.direction == other.direction;
    }

    @Override
    boolean equalsValue(ITransitionValueBase value)
    {
        // A value of any other class is unequal, even when it has the same type.
        if (TypeChecker.isOfType(value, EightDirectionTransition.class))
        {
            return equalsTransition((IEightDirectionTransition) value);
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
