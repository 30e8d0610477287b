/*
 * Compares two strings without regard to case, counting a zero StringUtil.compare result as equal.
 */
package com.aspose.slides.internal.convert;

import com.aspose.slides.ms.System.StringUtil;

public class StringEquality
{
	public static boolean equalsIgnoreCase(String a, String b)
	{
		return StringUtil.compare(a, b, true) == 0;
	}
}
