/*
 * Holds a split transition's direction (an int) and orientation (a byte); both stay 0 until set.
 * SlideShowTransition.createValue builds one for type 16. Comparison takes two steps: equalsValue
 * checks the class, then equalsTransition compares the fields.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * A split transition: in or out, horizontally or vertically.
 */
public class SplitTransition extends TransitionValueBase implements ISplitTransition
{
    private int direction;
    private byte orientation;

    SplitTransition(int type)
    {
        super(type);
    }

    /**
     * Equal only when the transition type, the direction and the orientation match.
     */
    final boolean equalsTransition(ISplitTransition value)
    {
        if (value == null)
        {
            return false;
        }
        // The cast assumes the argument is a SplitTransition; equalsValue only calls this after
        // checking that.
        SplitTransition other = (SplitTransition) value;
        return this.type == other.type && this.direction == other.direction && this.orientation == other.orientation;
    }

    @Override
    boolean equalsValue(ITransitionValueBase value)
    {
        // Any other value class gives false, so transitions whose value objects differ in class
        // are never equal.
        if (TypeChecker.isOfType(value, SplitTransition.class))
        {
            return equalsTransition((ISplitTransition) value);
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
    public final byte getOrientation()
    {
        return orientation;
    }

    @Override
    public final void setOrientation(byte value)
    {
        orientation = value;
    }
}
