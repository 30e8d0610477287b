/*
 * Int-keyed map kept as two parallel arrays: keys sorted ascending without duplicates, and values
 * at matching positions. Only the first count slots are in use. Lookups binary-search keys, and
 * inserts shift the tail right and grow both arrays together.
 */
package com.aspose.slides.internal.util;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.ArrayWrapper;

public class SortedKeyValueList implements Cloneable
{
	private int count;
	private Object[] values = new Object[16];	
	private int keys[] = new int[16];
	
	public final int getCount()
	{
		return this.count;
	}

	public final int indexOfValue(Object value)
	{
		return ArrayWrapper.indexOf(this.values, value, 0, this.count);
	}

	/**
	 * Throws when value is below count; since count is never negative, the value <= 0 branch is
	 * reached only for 0 on an empty list, where it restores 16 slots.
	 */
	public final void setCapacity(int value)
	{
		if (value != this.keys.length)
		{
			if (value < this.count)
			{
				throw new ArgumentOutOfRangeException("value");
			}
			if (value <= 0)
			{
				this.keys = new int[16];
				this.values = new Object[16];
				return;
			}

			int[] numArray = new int[value];
			Object[] objArray = new Object[value];
			if (this.count > 0)
			{
				ArrayWrapper.copy(ArrayWrapper.boxArray(this.keys), 0, ArrayWrapper.boxArray(numArray), 0, this.count);
				ArrayWrapper.copy(ArrayWrapper.boxArray(this.values), 0, ArrayWrapper.boxArray(objArray), 0, this.count);
			}
			this.keys = numArray;
			this.values = objArray;
		}
	}

	public final void add(int key, Object value)
	{
		int n;
		// When the key is absent, binarySearch returns the complement of the insertion point: keys
		// [2, 5, 9] and key 7 give ~2 = -3, so ~n inserts at 2.
		if ((n = ArrayUtils.binarySearch(this.keys, 0, this.count, key)) >= 0)
		{
			// Duplicate keys are rejected here, while set replaces the existing value instead.
			throw new ArgumentException("duplicate");
		}
		insertAt(~n, key, value);
	}

	private void insertAt(int n, int key, Object value)
	{
		if (this.count == this.keys.length)
		{
			// Growth doubles the length, 16 to 32, or uses count + 1 if that is larger.
			ensureCapacity(this.count + 1);
		}

		if (n < this.count)
		{
			ArrayWrapper.copy(ArrayWrapper.boxArray(this.keys), n, ArrayWrapper.boxArray(this.keys), n + 1, this.count - n);
			ArrayWrapper.copy(ArrayWrapper.boxArray(this.values), n, ArrayWrapper.boxArray(this.values), n + 1, this.count - n);
		}

		this.keys[n] = key;
		this.values[n] = value;

		this.count++;
	}

    public final void set(int key, Object value)
    {
	      int n;
	      if ((n = ArrayUtils.binarySearch(this.keys, 0, this.count, key)) >= 0)
	      {
		          this.values[n] = value;
		          return;
	      }
	      insertAt(~n, key, value);
  }

	public final Object getByIndex(int index)
	{
		if ((index < 0) || (index >= this.count))
		{
			throw new ArgumentOutOfRangeException("index");
		}
		return this.values[index];
	}

	public final boolean containsKey(int key)
	{
		return this.indexOfKey(key) >= 0;
	}

	public final int getKeyAt(int index)
	{
		if ((index < 0) || (index >= this.count))
		{
			throw new ArgumentOutOfRangeException("index");
		}
		return this.keys[index];
	}

	public final Object get(int key)
	{
		int n = this.indexOfKey(key);
		// Returns null both for a missing key and for a key mapped to null; containsKey tells the
		// two apart.
		return n >= 0 ? this.values[n] : null;
	}

	public final int indexOfKey(int key)
	{
		int n = ArrayUtils.binarySearch(this.keys, 0, this.count, key);
		return n < 0 ? -1 : n;
	}

	private void ensureCapacity(int min)
	{
		int newCapacity = (keys.length == 0 ? 16 : keys.length * 2);
		setCapacity(newCapacity >= min ? newCapacity : min);
	}
}
