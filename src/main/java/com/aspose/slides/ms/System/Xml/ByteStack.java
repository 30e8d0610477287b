/*
 * A last-in, first-out stack of bytes kept in an array that doubles whenever it fills. Popping or
 * peeking an empty stack throws instead of returning a value.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.InvalidOperationException;

/** A growable stack of bytes, used to save small per-element state while writing. */
public final class ByteStack
{
	private byte[] items;
	private int count;

	public ByteStack(int capacity)
	{
		// At least one slot, so a capacity of 0 or below still grows on the first push, doubling
		// as 1, 2, 4 and so on.
		items = new byte[Math.max(capacity, 1)];
	}

	public void push(byte value)
	{
		if (count == items.length)
		{
			items = java.util.Arrays.copyOf(items, items.length * 2);
		}
		items[count++] = value;
	}

	public byte pop()
	{
		if (count == 0)
		{
			throw new InvalidOperationException("Stack empty.");
		}
		return items[--count];
	}

	public byte peek()
	{
		if (count == 0)
		{
			throw new InvalidOperationException("Stack empty.");
		}
		return items[count - 1];
	}

	public int size()
	{
		return count;
	}
}
