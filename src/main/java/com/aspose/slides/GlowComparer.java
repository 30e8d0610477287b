/*
 * Compares glow effects by radius and color, delegating color handling to ColorFormatComparer. A
 * single shared instance is exposed through INSTANCE.
 */
package com.aspose.slides;

import com.aspose.slides.internal.equality.EqualityHelper;
import com.aspose.slides.ms.System.FloatChecks;

class GlowComparer extends EqualityComparerBase<IGlow, GlowComparer>
{
	public static final GlowComparer INSTANCE = new GlowComparer();
	
	@Override
	protected int computeHash(IGlow obj)
	{
			// Mixes the radius hash with an offset and multiplier, then adds the color hash, so
			// glows that differ only in radius or only in color usually hash differently.
			return (FloatChecks.getHashCode(obj.getRadius()) - 324743029) * 486187739 + ColorFormatComparer.instance.getHashCode(obj.getColor());
	}

	@Override
		protected boolean isEqual(IGlow x, IGlow y)
		{
				return EqualityHelper.doublesEqual(x.getRadius(), y.getRadius()) && ColorFormatComparer.instance.equals(x.getColor(), y.getColor());
		}
}
