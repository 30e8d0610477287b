/*
 * Stores a stack of booleans packed into 32-bit words kept in longs. currentWord holds the newest
 * bits above a sentinel 1 bit. Full words are saved in the stack array, which doubles in size when
 * it fills, and a saved word comes back once pops empty the current one.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.ms.System.ArrayUtil;

public class BitStack
{
	private long[] stack;
	private int stackSize;
	/**
	 * Holds only the sentinel, so this word stores no bits yet.
	 */
	private long currentWord = 1;

	private void pushWord()
	{
		if (stack == null)
		{
			stack = new long[16];
		}

		stack[stackSize++] = currentWord;
		currentWord = 1;
		if (stackSize >= stack.length)
		{
			long[] values = new long[stack.length * 2];
			ArrayUtil.copy(ArrayUtil.wrap(stack), ArrayUtil.wrap(values), stack.length);
			stack = values;
		}
	}

	private void popWord()
	{
		if (stackSize > 0)
		{
			currentWord = stack[--stackSize];
		}
	}

	public final void push(boolean value)
	{
		// The sentinel reaches bit 31 after 31 pushes, so the word is full and is saved before
		// shifting.
		if ((currentWord & 2147483648L & 4294967295L) != 0)
		{
			pushWord();
		}

		// From 1, push(true) then push(false) gives 0b11 and then 0b110.
		currentWord = ((currentWord & 4294967295L) << 1 | (value ? 1L : 0)) & 4294967295L;
	}

	public final boolean pop()
	{
		boolean result = (((currentWord & 4294967295L) & 1 & 4294967295L) != 0);
		currentWord = ((currentWord & 4294967295L) >> 1) & 4294967295L;
		// Only the sentinel is left, so the previously saved word becomes current again.
		if ((currentWord & 4294967295L) == 1)
		{
			popWord();
		}

		return result;
	}

	public final boolean peek()
	{
		return ((currentWord & 4294967295L & 1 & 4294967295L) != 0);
	}
}
