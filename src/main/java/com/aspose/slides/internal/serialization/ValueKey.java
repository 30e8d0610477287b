package com.aspose.slides.internal.serialization;

import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.ms.System.ObjectComparer;

/**
 * Key pairing a value with an int code; equality needs both to match, while the hash is the code
 * alone. Keys with equal codes but different values therefore share a hash yet stay unequal.
 */
public class ValueKey extends Struct
{
	private Object value;

	private int code;

	private boolean equalsKey(ValueKey other)
	{
		return other.code == this.code && ObjectComparer.equals(other.value, this.value);
	}

	public Object Clone()
	{
		return this.duplicate();
	}

	public void CloneTo(Object other)
	{
		this.copyTo((ValueKey)other);
	}

	public Object clone()
	{
		return this.duplicate();
	}

	public ValueKey duplicate()
	{
		ValueKey otherKey = new ValueKey();
		copyTo(otherKey);
		return otherKey;
	}

	/**
	 * Shallow copy; the value object is shared.
	 */
	public void copyTo(ValueKey other)
	{
		other.code = this.code;
		other.value = this.value;
	}

	public boolean equals(Object obj)
	{
		assert (obj != null);
		if (ObjectComparer.referenceEquals(null, obj))
			return false;
		if (ObjectComparer.referenceEquals(this, obj))
			return true;
		if (!(obj instanceof ValueKey))
			return false;

		return equalsKey((ValueKey)obj);
	}

	public int hashCode()
	{
		// Consistent with equals, since equal keys always have equal codes.
		return this.code;
	}
}
