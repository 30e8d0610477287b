/*
 * Holds the side a transition moves towards and compares it by value: equalsValue accepts only a
 * SideDirectionTransition and hands it to equalsTransition, which matches the type and direction.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * A transition that moves towards one of the four sides.
 */
public class SideDirectionTransition extends TransitionValueBase implements ISideDirectionTransition
{
    private int direction;

    SideDirectionTransition(int type)
    {
        super(type);
    }

    /**
     * Equal only when the transition type and the direction match.
     */
    final boolean equalsTransition(ISideDirectionTransition value)
    {
        if (value == null)
        {
            return false;
        }
        // The cast holds on the path through equalsValue, which checks the runtime type first.
        SideDirectionTransition other = (SideDirectionTransition) value;
        return this.type == other.type && this.direction == other.direction;
    }

    @Override
    boolean equalsValue(ITransitionValueBase value)
    {
        if (TypeChecker.isOfType(value, SideDirectionTransition.class))
        {
            return equalsTransition((ISideDirectionTransition) value);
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
        // Stored as given, with no range check.
        direction = value;
    }
}
