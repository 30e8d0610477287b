/*
 * Converts a text body's horzOverflow text to a byte number and back through one shared name
 * table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

/** The horzOverflow values of a text body. */
public class HorzOverflowConverter
{
	private static final EnumNames names = new EnumNames(1, new String[]{"overflow", "clip"});

	public static byte parse(String text)
	{
		// Unknown text gives 0, and the list has only two names.
		return (byte) (names.contains(text) ? names.indexOf(text) : 0);
	}

	public static String format(int value)
	{
		return names.nameOf(value);
	}
}
