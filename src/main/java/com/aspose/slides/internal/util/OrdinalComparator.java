/*
 * Orders strings by StringUtil.compareOrdinal; the private constructor leaves the shared instance
 * as the only object, and compare casts both arguments to String.
 */
package com.aspose.slides.internal.util;

import com.aspose.slides.ms.System.StringUtil;

import java.util.Comparator;

public class OrdinalComparator implements Comparator
{
	public static final Comparator<String> instance = new OrdinalComparator();
	
	@Override
	public int compare(Object k1, Object k2)
	{
		return compareStrings((String)k1, (String)k2);
	}
	
	private OrdinalComparator() 	
	{		
	}
	
	public final int compareStrings(String left, String right)
	{
		return StringUtil.compareOrdinal(left, right);		
	}
}
