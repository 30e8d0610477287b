package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.InvalidOperationException;

/**
 * A stack that keeps the objects of popped levels: {@link #push()} moves up one level and gives
 * the object left there before (null the first time, then the caller stores a new one with
 * {@link #addToTop(Object)}), so per-level state objects are reused.
 */
public final class RecyclingStack
{
	private Object[] items;
	private int used;
	private int top = -1;

	public RecyclingStack(int capacity)
	{
		items = new Object[Math.max(capacity, 1)];
	}

	public Object push()
	{
		if (top + 1 == items.length)
		{
			items = java.util.Arrays.copyOf(items, items.length * 2);
		}
		top++;
		if (top >= used)
		{
			used = top + 1;
			return null;
		}
		return items[top];
	}

	public Object pop()
	{
		if (top < 0)
		{
			throw new InvalidOperationException("Stack empty.");
		}
		return items[top--];
	}

	public Object peek()
	{
		return top >= 0 ? items[top] : null;
	}

	/** Stores the object at the current top level. */
	public void addToTop(Object o)
	{
		if (top < 0)
		{
			throw new InvalidOperationException("Stack empty.");
		}
		items[top] = o;
	}

	/** The number of levels in use. */
	public int getLength()
	{
		return top + 1;
	}
}
