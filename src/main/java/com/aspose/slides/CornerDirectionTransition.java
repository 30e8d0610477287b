/*
 * Stores which corner a corner transition moves toward and compares two such transitions;
 * equalsValue checks the runtime class before equalsTransition compares transition type and
 * direction.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * A transition that moves towards one of the four corners.
 */
public class CornerDirectionTransition extends TransitionValueBase implements ICornerDirectionTransition
{
    /**
     * The corner, as an int; 0 until setDirection is called.
     */
    private int direction;

    CornerDirectionTransition(int type)
    {
        super(type);
    }

    /**
     * Equal only when the transition type and the direction match.
     */
    final boolean equalsTransition(ICornerDirectionTransition value)
    {
        if (value == null)
        {
            return false;
        }
        // The cast needs a CornerDirectionTransition, which equalsValue checks before calling.
        CornerDirectionTransition other = (CornerDirectionTransition) value;
        return this.type == other.type && this.direction == other.direction;
    }

    @Override
    boolean equalsValue(ITransitionValueBase value)
    {
        if (TypeChecker.isOfType(value, CornerDirectionTransition.class))
        {
            return equalsTransition((ICornerDirectionTransition) value);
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
