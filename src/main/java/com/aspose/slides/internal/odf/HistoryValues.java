/*
 * Maps the on/off spellings of a flag attribute to numbers and back through one shared name table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

/** The on/off values of a WordprocessingML flag attribute. */
public class HistoryValues
{
	private static final EnumNames names = new EnumNames(1, new String[]{"true", "false", "on", "off", "0", "1"});

	public static int parse(String text)
	{
		// Text outside the six spellings parses as 0 instead of failing.
		return names.contains(text) ? names.indexOf(text) : 0;
	}

	public static String format(int value)
	{
		return names.nameOf(value);
	}
}
