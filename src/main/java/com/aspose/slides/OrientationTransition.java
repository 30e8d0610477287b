/*
 * Holds the direction of a transition that runs horizontally or vertically, and compares such
 * transitions by type and direction. OrientationTransitionConverter copies the direction to and
 * from XML, and equalsValue checks the concrete class before handing over to equalsTransition.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * A transition that runs horizontally or vertically.
 */
public class OrientationTransition extends TransitionValueBase implements IOrientationTransition
{
    /**
     * An Orientation constant; the int default 0 is Horizontal.
     */
    private int direction;

    OrientationTransition(int type)
    {
        super(type);
    }

    /**
     * Equal only when the transition type and the direction match.
     */
    final boolean equalsTransition(IOrientationTransition value)
    {
        if (value == null)
        {
            return false;
        }
        OrientationTransition other = (OrientationTransition) value;
        return this.type == other.type && this.direction == other.direction;
    }

    @Override
    boolean equalsValue(ITransitionValueBase value)
    {
        // Other transition kinds are never equal, so equalsTransition's cast only meets this class
        // here.
        if (TypeChecker.isOfType(value, OrientationTransition.class))
        {
            return equalsTransition((IOrientationTransition) value);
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
