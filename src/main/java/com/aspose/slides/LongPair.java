/*
 * A value-style pair of two longs. Copies transfer both fields, and equality compares high and
 * low.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.ms.System.ObjectComparer;

class LongPair extends Struct
{
	public LongPair()
	{
	}

	long high;

	long low;

	private boolean equalsKey(LongPair otherObject)
	{
		return otherObject.high == this.high && otherObject.low == this.low;
	}

	@Override
	public Object Clone()
	{
		// Both Clone and clone return a new pair built by copy, which goes through copyTo.
		return this.copy();
	}

	@Override
	public void CloneTo(Object target)
	{
		this.copyTo(((LongPair)target));
	}

	@Override
	public Object clone()
	{
		return this.copy();
	}

	public LongPair copy()
	{
		LongPair copy = new LongPair();
		this.copyTo(copy);
		return copy;
	}

	public void copyTo(LongPair target)
	{
		target.high = this.high;
		target.low = this.low;
	}

	@Override
	public boolean equals(Object that)
	{
		// Null gives false, the same reference gives true, and another LongPair compares both
		// fields. Any other type gives false.
		if (ObjectComparer.referenceEquals(null, that))
			return false;
		if (ObjectComparer.referenceEquals(this, that))
			return true;
		if (that instanceof LongPair)
			return equalsKey((LongPair)that);

		return false;
	}
}
