/*
 * Boxes a mutable 64-bit count as a struct value: it orders, compares and hashes by the number,
 * and copies through Clone or CloneTo rather than by sharing the reference.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.internal.runtime.Struct;

/** A 64-bit count kept as a value object (the boxed value of the duration-count schema types). */
public final class RefValue extends Struct<RefValue> implements Comparable<RefValue>
{
	private long value;

	public RefValue()
	{
	}

	public RefValue(long value)
	{
		this.value = value;
	}

	public long toInt64()
	{
		return value;
	}

	/**
	 * Returns this same instance, not a copy.
	 */
	public RefValue getValue()
	{
		return this;
	}

	@Override
	public int compareTo(RefValue other)
	{
		return Long.compare(value, other.value);
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof RefValue && ((RefValue)obj).value == value;
	}

	@Override
	public int hashCode()
	{
		return Long.hashCode(value);
	}

	@Override
	public RefValue Clone()
	{
		return new RefValue(value);
	}

	@Override
	public void CloneTo(RefValue target)
	{
		// Overwrites the target's count in place, so the target keeps its identity.
		target.value = value;
	}

	@Override
	public String toString()
	{
		return Long.toString(value);
	}
}
