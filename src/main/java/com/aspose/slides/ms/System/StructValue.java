package com.aspose.slides.ms.System;

/**
 * A duration value of the schema types (xs:duration): a time span in ticks of 100 ns that can
 * be filled in place by {@link #copyTo(StructValue)}.
 */
public class StructValue extends TimeSpan
{
	public StructValue()
	{
	}

	public StructValue(long ticks)
	{
		super(ticks);
	}

	@Override
	public StructValue copy()
	{
		return new StructValue(getTicks());
	}

	/** Copies this value into the target. */
	public void copyTo(StructValue target)
	{
		super.copyTo(target);
	}
}
