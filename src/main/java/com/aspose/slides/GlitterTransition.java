/*
 * Holds the direction and pattern of a glitter transition on top of the base transition value, and
 * treats two values as equal when the base type, direction and pattern all match.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;

public class GlitterTransition extends TransitionValueBase implements IGlitterTransition
{
	GlitterTransition(int transition)
	{
		super(transition);
	}


	final boolean equalsGlitter(IGlitterTransition obj)
	{
		if (obj == null)
		{
			return false;
		}

		// The cast assumes the GlitterTransition implementation; equalsValue checks the instance
		// type before calling this method.
		GlitterTransition tObj = (GlitterTransition)obj;
		return type == tObj.type && direction == tObj.direction && pattern == tObj.pattern;
	}

	@Override
	boolean equalsValue(ITransitionValueBase obj)
	{
		if (TypeChecker.isInstance(obj, GlitterTransition.class))
		{
			return equalsGlitter((IGlitterTransition)obj);
		}

		return false;
	}

	private int direction;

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

	private int pattern;

	@Override
	public final int getPattern()
	{
		return pattern;
	}

	@Override
	public final void setPattern(int value)
	{
		pattern = value;
	}
}
