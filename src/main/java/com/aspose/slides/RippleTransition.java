/*
 * Transition value that stores a direction and counts as equal to another only when both the
 * inherited type and the direction match.
 */
package com.aspose.slides;

public class RippleTransition extends TransitionValueBase implements IRippleTransition
{
	private int direction;

	final boolean equalsTransition(IRippleTransition transition)
	{
		boolean result = false;
		if (transition == null)
		{
			return false;
		}
		// The cast throws ClassCastException for an IRippleTransition that is not a
		// RippleTransition; equalsValue checks the type before calling here.
		com.aspose.slides.RippleTransition transition1 = (com.aspose.slides.RippleTransition
			)transition;
		result = this.type == transition1.type && direction == transition1.direction;
		return result;
	}

	RippleTransition(int type)
	{
		super(type);
	}

	@Override
	boolean equalsValue(ITransitionValueBase obj)
	{
		if (com.aspose.slides.internal.types.TypeChecker.isInstanceOf(obj, com.aspose.slides.RippleTransition
			.class))
		{
			return equalsTransition((IRippleTransition)obj);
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
