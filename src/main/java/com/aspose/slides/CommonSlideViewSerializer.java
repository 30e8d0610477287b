/*
 * Copies a slide view's zoom scale and variable-scale flag between the model and its
 * view-properties element. The model keeps one integer percentage. Reading takes the x numerator.
 * Writing puts the value into both axes over 100, so 75 becomes 75/100.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.CommonViewProperties;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.FloatingPointChecks;

class CommonSlideViewSerializer
{
	public static void readSlideViewProperties(ICommonSlideViewProperties instance, CommonViewProperties
		value)
	{
		instance.setScale(TypeChecker.castToInt(value.getScale().getSx().
			getNumerator(), 11));
		instance.setVariableScale(value.getVariableScale());
	}

	public static void writeSlideViewProperties(ICommonSlideViewProperties instance, CommonViewProperties
		value)
	{
		value.getScale().getSx().setNumerator(instance.getScale());
		value.getScale().getSy().setNumerator(instance.getScale());
		value.getScale().getSx().setDenominator(100L);
		value.getScale().getSy().setDenominator(100L);
		value.setVariableScale(instance.getVariableScale());

		// A NaN in either origin coordinate resets both coordinates to zero.
		if (FloatingPointChecks.isNaN(value.getOrigin().getX()) || FloatingPointChecks
			.isNaN(value.getOrigin().getY()))
		{
			value.getOrigin().setX(0.0);
			value.getOrigin().setY(0.0);
		}
	}
}
