/*
 * Returns the largest of three floats through two nested MathUtil.max calls.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.MathUtil;

class MathFloatUtils
{
	public static float maxOfThree(float a, float b, float c)
	{
        return MathUtil.max(a, MathUtil.max(b, c));
	}
}
