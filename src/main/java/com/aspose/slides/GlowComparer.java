package com.aspose.slides;

import com.aspose.slides.internal.math.NumberComparer;
import com.aspose.slides.ms.System.DoubleExtensions;

/**
 * Radius and colour decide equality. The hash draws on the same two fields.
 */
class GlowComparer extends EqualityComparerBase<IGlow, GlowComparer>
{
	public static final GlowComparer instance = new GlowComparer();
	
	@Override
	protected int computeHash(IGlow obj)
	{
			return (DoubleExtensions.getHashCode(obj.getRadius()) - 324743029) * 486187739 + ColorFormatComparer.instance.getHashCode(obj.getColor());
	}

	@Override
		protected boolean areEqual(IGlow x, IGlow y)
		{
				return NumberComparer.areEqual(x.getRadius(), y.getRadius()) && ColorFormatComparer.instance.equals(x.getColor(), y.getColor());
		}
}
