/*
 * Maps arrow-head names to integer codes and back through one shared EnumNames table; parse yields
 * 0 for text not in the table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

public class ArrowHeadType
{
	private static final EnumNames names = new EnumNames(1, new String[]{"none", "block", "classic", "oval", "diamond", "open"});
	
	public static int parse(String text)
	{
		return names.contains(text) ? names.indexOf(text) : 0;
	}
	
	public static String format(int value)
	{
		return names.nameOf(value);
	}
}
