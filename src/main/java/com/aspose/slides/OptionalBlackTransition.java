package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * A transition that may start from black, such as cut or fade.
 */
public class OptionalBlackTransition extends TransitionValueBase implements IOptionalBlackTransition
{
    private boolean fromBlack;

    OptionalBlackTransition(int type)
    {
        super(type);
    }

    /**
     * Equal only when the transition type and the from-black flag match.
     */
    final boolean equalsTransition(IOptionalBlackTransition value)
    {
        if (value == null)
        {
            return false;
        }
        OptionalBlackTransition other = (OptionalBlackTransition) value;
        return this.type == other.type && this.fromBlack == other.fromBlack;
    }

    @Override
    boolean equalsValue(ITransitionValueBase value)
    {
        if (TypeChecker.isOfType(value, OptionalBlackTransition.class))
        {
            return equalsTransition((IOptionalBlackTransition) value);
        }
        return false;
    }

    @Override
    public final boolean getFromBlack()
    {
        return fromBlack;
    }

    @Override
    public final void setFromBlack(boolean value)
    {
        fromBlack = value;
    }
}
