/*
 * Copies the direction between a corner-direction transition and a StripsTransition element;
 * reading ignores a null element, while writing needs a non-null one.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.StripsTransition;

class CornerDirectionTransitionSerializer
{
	public static void readDirection(ICornerDirectionTransition instance, StripsTransition
		value)
	{
		if (value == null)
		{
			return;
		}

		instance.setDirection(value.getDirection());
	}

	public static void writeDirection(ICornerDirectionTransition instance, StripsTransition
		value)
	{
		value.setDirection(instance.getDirection());
	}
}
