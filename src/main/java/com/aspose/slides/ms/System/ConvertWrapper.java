package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.runtime.Struct;

/**
 * A date and time with its offset from UTC (the .NET DateTimeOffset). The clock time is kept as
 * given; {@link #getUtcDateTime()} removes the offset. A UTC or unspecified date gets offset zero,
 * a local date the offset of the system time zone at that time.
 */
public class ConvertWrapper extends Struct<ConvertWrapper> implements Comparable<ConvertWrapper>
{
	private ConvertTarget dateTime = new ConvertTarget();
	private long offsetTicks;

	public ConvertWrapper()
	{
	}

	public ConvertWrapper(ConvertTarget dateTime)
	{
		if (dateTime.getKind() == ConvertTarget.KIND_LOCAL)
		{
			offsetTicks = ConvertTarget.subtract(new ConvertTarget(dateTime.getTicks()),
				new ConvertTarget(dateTime.toUniversalTime().getTicks())).getTicks();
		}
		this.dateTime = new ConvertTarget(dateTime.getTicks());
	}

	/** A clock time with an offset; the offset is whole minutes within 14 hours. */
	public ConvertWrapper(ConvertTarget dateTime, TimeSpan offset)
	{
		long ticks = offset.getTicks();
		if (ticks % (60 * TimeSpan.TICKS_PER_SECOND) != 0 || Math.abs(ticks) > 14 * 3600 * TimeSpan.TICKS_PER_SECOND)
		{
			throw new ArgumentException("Offset must be specified in whole minutes and be within 14 hours.", "offset");
		}
		this.dateTime = new ConvertTarget(dateTime.getTicks());
		this.offsetTicks = ticks;
	}

	public static ConvertWrapper of(ConvertTarget dateTime)
	{
		return new ConvertWrapper(dateTime);
	}

	/** The value itself (for callers that read it through a value holder). */
	public ConvertWrapper getValue()
	{
		return this;
	}

	/** The clock time, without the offset. */
	public ConvertTarget getDateTime()
	{
		return dateTime;
	}

	public TimeSpan getOffset()
	{
		return new TimeSpan(offsetTicks);
	}

	public ConvertTarget getUtcDateTime()
	{
		return new ConvertTarget(dateTime.getTicks() - offsetTicks, ConvertTarget.KIND_UTC);
	}

	public long getUtcTicks()
	{
		return dateTime.getTicks() - offsetTicks;
	}

	@Override
	public int compareTo(ConvertWrapper other)
	{
		return Long.compare(getUtcTicks(), other.getUtcTicks());
	}

	/** Equal when both stand for the same instant, whatever their offsets. */
	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof ConvertWrapper && ((ConvertWrapper)obj).getUtcTicks() == getUtcTicks();
	}

	@Override
	public int hashCode()
	{
		return Long.hashCode(getUtcTicks());
	}

	@Override
	public ConvertWrapper Clone()
	{
		ConvertWrapper c = new ConvertWrapper();
		CloneTo(c);
		return c;
	}

	@Override
	public void CloneTo(ConvertWrapper target)
	{
		target.dateTime = dateTime;
		target.offsetTicks = offsetTicks;
	}

	@Override
	public String toString()
	{
		long minutes = Math.abs(offsetTicks) / (60 * TimeSpan.TICKS_PER_SECOND);
		return dateTime + " " + (offsetTicks < 0 ? "-" : "+") + String.format("%02d:%02d", minutes / 60, minutes % 60);
	}
}
