/*
 * Holds a reveal transition's direction and through-black flag and compares two reveal transitions
 * by value. equalsValue accepts only another RevealTransition and passes it to equalsTransition.
 * equalsTransition compares the type inherited from TransitionValueBase together with both fields.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * A reveal transition: a direction and whether it passes through black.
 */
public class RevealTransition extends TransitionValueBase implements IRevealTransition
{
    /**
     * The number RevealTransitionConverter copies to and from the XML element; it starts at 0.
     */
    private int direction;
    private boolean throughBlack;

    RevealTransition(int type)
    {
        super(type);
    }

    /**
     * Equal only when the transition type, the direction and the through-black flag match.
     */
    final boolean equalsTransition(IRevealTransition value)
    {
        if (value == null)
        {
            return false;
        }
        // The cast needs the value to be a RevealTransition; equalsValue checks the type before
        // calling.
        RevealTransition other = (RevealTransition) value;
        return this.type == other.type && this.direction == other.direction && this.throughBlack == other.throughBlack;
    }

    @Override
    boolean equalsValue(ITransitionValueBase value)
    {
        // Any other transition type, and null, is never equal to a reveal transition.
        if (TypeChecker.isOfType(value, RevealTransition.class))
        {
            return equalsTransition((IRevealTransition) value);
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

    @Override
    public final boolean getThroughBlack()
    {
        return throughBlack;
    }

    @Override
    public final void setThroughBlack(boolean value)
    {
        throughBlack = value;
    }
}
