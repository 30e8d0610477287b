package com.aspose.slides;

import com.aspose.slides.internal.util.CloneableBase;
import com.aspose.slides.ms.System.ObjectComparer;

/**
 * A mutable holder for five values. copy, Clone and clone each return a new Margins with the same
 * fields.
 */
class Margins extends CloneableBase {
	public float left;
	public float top;
	public float right;
	public float bottom;
	public float gap;

	public Margins() {

	}

	private boolean sameValuesAs(Margins margins) {
		return margins.left == left &&
				margins.right == right &&
				margins.top == top &&
				margins.bottom == bottom &&
				margins.gap == gap;
	}

	@Override
	public Object Clone() {
		return this.copy();
	}

	@Override
	public void CloneTo(Object obj) {
		copyTo((Margins)obj);
	}

	@Override
	public Object clone() {
		return copy();
	}

	public Margins copy()
	{
		Margins margins = new Margins();
		copyTo(margins);
		return margins;
	}

	public void copyTo(Margins margins)
	{
		margins.left = left;
		margins.right = right;
		margins.top = top;
		margins.bottom = bottom;
		margins.gap = gap;
	}

	/**
	 * All five fields are compared with ==, so a NaN field never matches and 0.0 matches -0.0. A
	 * null argument returns false.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (ObjectComparer.referenceEquals((Object)null, obj)) {
			return false;
		}
		if (ObjectComparer.referenceEquals(this, obj)) {
			return true;
		}
		if (!(obj instanceof Margins)) {
			return false;
		}
		return sameValuesAs((Margins)obj);
	}
}
