/*
 * Holds the direction and pattern of a shred transition and compares them by value with another
 * transition value: equalsValue accepts only a ShredTransition and passes it to equalsTransition,
 * which matches the type, direction and pattern.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * A shred transition: in or out, in strips or particles.
 */
public class ShredTransition extends TransitionValueBase implements IShredTransition
{
    private int direction;
    private int pattern;

    ShredTransition(int type)
    {
        super(type);
    }

    /**
     * Equal only when the transition type, the direction and the pattern match.
     */
    final boolean equalsTransition(IShredTransition value)
    {
        if (value == null)
        {
            return false;
        }
        // The cast holds on the path through equalsValue, which checks the runtime type before
        // calling here.
        ShredTransition other = (ShredTransition) value;
        return this.type == other.type && this.direction == other.direction && this.pattern == other.pattern;
    }

    @Override
    boolean equalsValue(ITransitionValueBase value)
    {
        if (TypeChecker.isOfType(value, ShredTransition.class))
        {
            return equalsTransition((IShredTransition) value);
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
        // Any int is kept as given, with no range check.
        direction = value;
    }

    @Override
    public final int getPattern()
    {
        return pattern;
    }

    @Override
    public final void setPattern(int value)
    {
        // Any int is kept as given, with no range check.
        pattern = value;
    }
}
