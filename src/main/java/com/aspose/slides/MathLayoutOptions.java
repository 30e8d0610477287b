package com.aspose.slides;

import com.aspose.slides.internal.runtime.StructBase;
import com.aspose.slides.ms.System.ObjectComparer;

/**
 * Value-style holder for the three values that place a superscript: the least shift (minimum),
 * the gap kept below the script (leading) and how far the script may sit below the top of its
 * base (trailing). copy, Clone and clone all return a new instance with the same fields.
 */
class MathLayoutOptions extends StructBase
{
	public float minimum;
	public float leading;
	public float trailing;
	public MathLayoutOptions()
	{
	}
	private boolean equalsFields(MathLayoutOptions other)
	{
		return other.minimum == this.minimum && other.leading == this.leading && other.trailing == this.trailing;
	}
	@Override
	public Object Clone()
	{
		return this.copy();
	}
	@Override
	public void CloneTo(Object to)
	{
		this.copyTo((MathLayoutOptions)to);
	}
	@Override
	public Object clone()
	{
		return this.copy();
	}
	public MathLayoutOptions copy()
	{
		MathLayoutOptions to = new MathLayoutOptions();
		this.copyTo(to);
		return to;
	}
	public void copyTo(MathLayoutOptions to)
	{
		to.minimum = this.minimum;
		to.leading = this.leading;
		to.trailing = this.trailing;
	}
	@Override
	public boolean equals(Object obj)
	{
		if (ObjectComparer.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectComparer.referenceEquals((Object) this, obj))
		{
			return true;
		}
		else if (!(obj instanceof MathLayoutOptions))
		{
			return false;
		}
		else
		{
			return this.equalsFields((MathLayoutOptions)obj);
		}
	}
	@Override
	public int hashCode()
	{
		int result = floatHash(this.minimum);
		result = 31 * result + floatHash(this.leading);
		result = 31 * result + floatHash(this.trailing);
		return result;
	}
	private static int floatHash(float value)
	{
		return value == 0f ? 0 : Float.floatToIntBits(value);
	}
}
