/*
 * Mutable value type that carries five float spacing values for fraction layout, together with
 * copy, clone and value-equality support. Every clone path goes through copy or copyTo, so copies
 * are independent field-by-field snapshots.
 */
package com.aspose.slides;

import com.aspose.slides.internal.util.CloneableBase;
import com.aspose.slides.ms.System.ObjectComparer;

class Margins extends CloneableBase {
	public float left;
	public float top;
	public float right;
	public float bottom;
	public float gap;

	public Margins() {

	}

	/**
	 * Uses float ==, so a NaN field never compares equal and -0.0 equals 0.0.
	 */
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
		// An argument that is not a Margins fails the cast with ClassCastException.
		copyTo((Margins)obj);
	}

	@Override
	public Object clone() {
		return copy();
	}

	public Margins copy()
	{
		Margins margins = new Margins();
		// copyTo writes all five fields, so the new instance matches this one exactly.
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

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectComparer.referenceEquals((Object)null, obj)) {
			return false;
		}
		// The reference check comes before the field comparison, so an instance holding NaN still
		// equals itself.
		if (ObjectComparer.referenceEquals(this, obj)) {
			return true;
		}
		if (!(obj instanceof Margins)) {
			return false;
		}
		return sameValuesAs((Margins)obj);
	}

	@Override
	public int hashCode()
	{
		// Adding 0.0f maps -0.0 to 0.0 so values equal under == hash alike.
		int hash = Float.floatToIntBits(left + 0.0f);
		// Fields are combined in a fixed order with the multiplier 31, so margins with the same
		// values in different fields usually hash differently.
		hash = 31 * hash + Float.floatToIntBits(top + 0.0f);
		hash = 31 * hash + Float.floatToIntBits(right + 0.0f);
		hash = 31 * hash + Float.floatToIntBits(bottom + 0.0f);
		hash = 31 * hash + Float.floatToIntBits(gap + 0.0f);
		return hash;
	}
}
