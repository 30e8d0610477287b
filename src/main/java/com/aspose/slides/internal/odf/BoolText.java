/*
 * Converts the names in its table, including t, f, true and false, to integer codes and back;
 * parse returns 0 for text outside the table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

public class BoolText
{
	private static final EnumNames names = new EnumNames(1, new String[]{"t", "f", "true", "false", ""});
	
	public static int parse(String text)
	{
		return names.contains(text) ? names.indexOf(text) : 0;
	}
	
	public static String format(int value)
	{
		return names.nameOf(value);
	}
}
