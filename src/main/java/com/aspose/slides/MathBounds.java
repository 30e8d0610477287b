package com.aspose.slides;

import com.aspose.slides.ms.System.ObjectComparer;

/**
 * A horizontal size held in height plus a vertical extent. Text and matrix boxes store their width
 * in height.
 */
class MathBounds extends com.aspose.slides.internal.common.CloneableObject
{
	public float height;
	public LayoutSegment extent = new LayoutSegment();

	public MathBounds()
	{
	}

	private boolean sameAs(MathBounds other)
	{
		// Compares height and extent by value.
		return other.height == this.height
				&& ObjectComparer.areEqual(other.extent, this.extent);
	}

	@Override
	public Object Clone()
	{
		return this.copy();
	}
	@Override
	public void CloneTo(Object target)
	{
		this.copyTo((MathBounds)target);
	}
	/**
	 * Create a deep copy of the current MathBounds instance.
	 * 
	 * @return A deep copy of the current MathBounds instance.
	 */
	public MathBounds copy()
	{
		MathBounds copy = new MathBounds();
		this.copyTo(copy);
		return copy;
	}
	/**
	 * Copy the content of the current MathBounds instance to the target MathBounds
	 * instance.
	 * 
	 * @param target The target MathBounds instance to which the content is copied.
	 */
	public void copyTo(MathBounds target)
	{
		target.height = this.height;
		// The extent is copied into the target's own instance, so a copy never shares a
		// LayoutSegment with its source.
		this.extent.copyTo(target.extent);
	}
	/**
	 * Create a deep copy of the current MathBounds instance.
	 * 
	 * @return A deep copy of the current MathBounds instance.
	 */
	@Override
	public Object clone()
	{
		return this.copy();
	}

	@Override
	public boolean equals(Object o)
	{
		// null is never equal.
		if (ObjectComparer.referenceEquals(null, o))
		{
			return false;
		}
		if (ObjectComparer.referenceEquals(this, o))
		{
			return true;
		}
		if (!(o instanceof MathBounds))
			return false;

		return sameAs((MathBounds) o);
	}
}
