/*
 * Converts the visibility text of a table row or column to a number and back. fromName and toName
 * only forward to parse and format.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

/** The table:visibility values of a table row or column. */
public class OdfValues
{
	private static final EnumNames names = new EnumNames(1, new String[]{"visible", "collapse", "filter"});

	public static int parse(String text)
	{
		// Text that is not in the list gives 0 instead of failing.
		return names.contains(text) ? names.indexOf(text) : 0;
	}

	public static int fromName(String text)
	{
		return parse(text);
	}

	public static String format(int value)
	{
		return names.nameOf(value);
	}

	public static String toName(int value)
	{
		return format(value);
	}
}
