package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.drawing.Font;

import com.aspose.slides.internal.runtime.Operators;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/** Data structure for relating given 'name' and 'index' with a Font. */
public class FontNameTable
{
	private final String name;
	private final Dictionary<FontFace, Integer> indexMap;

	public FontNameTable(String name)
	{
		this.name = name;
		this.indexMap = new Dictionary<FontFace, Integer>();
	}

	private boolean findByIndexAndName(int index, String name, FontFace[] result)
	{
		for (Iterator<KeyValuePair<FontFace, Integer>> it = indexMap.iterator(); it.hasNext();)
		{
			KeyValuePair<FontFace, Integer> pair = it.next();
			if (pair.getValue() == index)
			{
				if (pair.getKey().getFamilyName().equals(name))
				{
					result[0] = pair.getKey();
					return true;
				}
			}
		}
		return false;
	}

	private boolean findByIndex(int index, FontFace[] result)
	{
		for (Iterator<KeyValuePair<FontFace, Integer>> it = indexMap.iterator(); it.hasNext();)
		{
			KeyValuePair<FontFace, Integer> pair = it.next();
			if (pair.getValue() == index)
			{
				result[0] = pair.getKey();
				return true;
			}
		}
		return false;
	}

	public final FontFace lookup(int index, boolean strict)
	{
		FontFace[] temp = new FontFace[] { null };
		boolean isFoundExactly = findByIndexAndName(index, name, temp);
		FontFace result = temp[0];
		if (isFoundExactly)
		{
			return result;
		}

		//now that we cannot find by index and name, check if we can find by index only
		if (strict)
		{
			//nothing was found - return null
			return null;
		}

		//try to find by index at least
		boolean isFoundByIndex = findByIndex(index, temp);
		result = temp[0];
		if (isFoundByIndex)
		{
			return result;
		}

		isFoundByIndex = findByIndex(index, temp);
		result = temp[0];
		if (isFoundByIndex)
		{
			return result;
		}

		isFoundByIndex = findByIndex(index, temp);
		result = temp[0];
		if (isFoundByIndex)
		{
			return result;
		}

		isFoundByIndex = findByIndex(index, temp);
		result = temp[0];
		if (isFoundByIndex)
		{
			return result;
		}

		isFoundByIndex = findByIndex(index, temp);
		result = temp[0];
		if (isFoundByIndex)
		{
			return result;
		}

		//otherwise return the first font, or null if there is none
		Iterator<FontFace> iterator = indexMap.getKeys().iterator();
		try
		{
			if (!iterator.hasNext())
			{
				return null;
			}
			return iterator.next();
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}

	public final void assignIndex(FontFace font)
	{
		//this will overwrite old value if present
		// the index looked up is the style (lookup's callers pass the style asked for)
		indexMap.set_Item(font, font.getStyle());
	}
}
