/*
 * Value-type triple of float gaps, filled as spacing input for the limit-offset computation.
 * Clone, clone, copy and CloneTo all make field-by-field copies through copyTo, and equals
 * compares the three gaps exactly.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.StructBase;
import com.aspose.slides.ms.System.ObjectComparer;

class MathSpacing extends StructBase
{
	public float limitGap;
	public float subGap;
	public float superGap;
	public MathSpacing()
	{
	}
	private boolean equalsFields(MathSpacing other)
	{
		// Floats are compared with ==, so a NaN gap makes two distinct instances unequal, and 0.0f
		// counts as equal to -0.0f.
		return other.limitGap == this.limitGap && other.superGap == this.superGap && other.subGap == this.subGap;
	}
	@Override
	public Object Clone()
	{
		return this.copy();
	}
	@Override
	public void CloneTo(Object to)
	{
		// Throws ClassCastException when the target is not a MathSpacing.
		this.copyTo((MathSpacing)to);
	}
	@Override
	public Object clone()
	{
		return this.copy();
	}
	public MathSpacing copy()
	{
		MathSpacing to;

		to = new MathSpacing();
		this.copyTo(to);
		return to;
	}
	
	public void copyTo(MathSpacing to)
	{
		to.limitGap = this.limitGap;
		to.superGap = this.superGap;
		to.subGap = this.subGap;
	}
	@Override
	public boolean equals(Object obj)
	{
		// Null never matches; the identity check that follows skips the field comparison when obj
		// is this same instance.
		if (ObjectComparer.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectComparer.referenceEquals((Object) this, obj))
		{
			return true;
		}
		else if (!(obj instanceof MathSpacing))
		{
			return false;
		}
		else
		{
			return this.equalsFields((MathSpacing)obj);
		}
	}
}
