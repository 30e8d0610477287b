package com.aspose.slides.internal.util;

public class ArrayUtils
{
	public static final byte[] EMPTY_BYTES = new byte[0];
	    
	    public static int indexOfBytes(byte[] array, int offset, int count, byte[] values)
	{
		// The end is clamped to the array length, then reduced to the last start where values
		// still fits. Length 10, offset 2, count 20, 3 values gives last start 7.
		int count2 = array.length < offset + count ? array.length : offset + count;
		count2 -= values.length;
		
		int startIndex = offset;
		
		// An empty values array matches at offset, provided offset is no greater than the clamped
		// end.
		while (startIndex <= count2)
		{
			int i = 0;
			for (; i < values.length; i++)
			{
				if (array[startIndex + i] != values[i])
				{
					break;
				}
			}
			
			// All symbols are equal, return the index where values
			// appear in the array.
			if (i == values.length)
			{
				return startIndex;
			}
			
			// Move to the next symbol in text.
			startIndex++;
		}
		return -1;
	}
	
	/**
	 * Checks whether two arrays are equal element-wise
	 * @param left left array to compare
	 * @param right right array to compare
	 * @return True if arrays contain the same number of elements 
	 * and element values are equal element-wise
	 */
	public static boolean arraysEqual(byte[] left, byte[] right)
	{
		if (left.length != right.length)
		{
			return false;
		}

		for (int i = 0; i < left.length; i++)
		{
			if (left[i] != right[i])
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Checks whether the array contains specific number of initial 
	 * elements equal in both arrays
	 * @param left left array to compare elements
	 * @param right right arrays to compare elements
	 * @param prefix_len number of initial elements to compare for equality
	 * @return true only if arrays contain specified initial number of 
	 * equal elements.
	 */
	public static boolean prefixEquals(byte[] left, byte[] right, int prefix_len)
	{
		// Lengths are not checked, so both arrays need at least prefix_len elements. A prefix_len
		// of 0 or less returns true.
		for (int i = 0; i < prefix_len; i++)
		{
			if (left[i] != right[i])
			{
				return false;
			}
		}

		return true;
	}

	public static boolean intArraysEqual(int[] left, int[] right)
	{
		if (left.length != right.length)
		{
			return false;
		}

		for (int i = 0; i < left.length; i++)
		{
			if (left[i] != right[i])
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Binary search over a range of a sorted int array.
	 * @param keys source int array
	 * @param index offset
	 * @param length number of elements to search
	 * @param value element to find
	 * @return positive index if found, 
	 * ~startIndex if not found but startIndex is index where it would be if found
	 */
	public final static int binarySearch(int[] keys, int index, int length, int value)
	{
		int startIndex = index;
		// num is the inclusive last index of the range. The range must be sorted ascending.
		int num = index + length - 1;
		while (startIndex <= num)
		{
			// + binds tighter than >>, so this is the midpoint (startIndex + num) / 2.
			int index1 = startIndex + num >> 1;
			int numArray = keys[index1];
			if (numArray == value)
			{
				return index1;
			}
			if (numArray < value)
			{
				startIndex = index1 + 1;
			}
			else
			{
				num = index1 - 1;
			}
		}
		// The result is always negative, even for insertion point 0 (giving -1). For keys
		// {10,20,30} and value 25 it returns ~2 = -3.
		return ~startIndex;
	}
	
}
