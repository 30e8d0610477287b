/*
 * Converts the table:grand-total text of a data pilot table to an int and back, using one shared
 * name table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

/** The table:grand-total values of a data pilot table. */
public class GrandTotalConverter
{
	private static final EnumNames names = new EnumNames(1, new String[]{"none", "row", "column", "both"});

	public static int parse(String text)
	{
		// Text that is not in the table parses as 0 rather than failing.
		return names.contains(text) ? names.indexOf(text) : 0;
	}

	public static String format(int value)
	{
		return names.nameOf(value);
	}
}
