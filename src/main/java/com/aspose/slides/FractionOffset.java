package com.aspose.slides;

import com.aspose.slides.internal.util.CloneableBase;
import com.aspose.slides.ms.System.ObjectComparer;

/**
 * How far the numerator (x) and the denominator (y) of a fraction stand from its bar. copy, Clone
 * and clone each return a new FractionOffset with the same fields.
 */
class FractionOffset extends CloneableBase {
	public float x;
	public float y;

	public FractionOffset() {
	}

	private boolean sameValuesAs(FractionOffset offset) {
		return offset.x == x && offset.y == y;
	}

	@Override
	public Object Clone() {
		return this.copy();
	}

	@Override
	public void CloneTo(Object obj) {
		copyTo((FractionOffset)obj);
	}

	@Override
	public Object clone() {
		return copy();
	}

	public FractionOffset copy()
	{
		FractionOffset offset = new FractionOffset();
		copyTo(offset);
		return offset;
	}

	public void copyTo(FractionOffset offset)
	{
		offset.x = x;
		offset.y = y;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectComparer.referenceEquals((Object)null, obj)) {
			return false;
		}
		if (ObjectComparer.referenceEquals(this, obj)) {
			return true;
		}
		if (!(obj instanceof FractionOffset)) {
			return false;
		}
		return sameValuesAs((FractionOffset)obj);
	}
}
