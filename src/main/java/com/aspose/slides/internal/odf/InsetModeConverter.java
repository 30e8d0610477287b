/*
 * Converts a VML shape's o:insetmode text to a number and back through a shared name table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

/** The o:insetmode values of a VML shape. */
public class InsetModeConverter
{
	private static final EnumNames names = new EnumNames(1, new String[]{"auto", "custom"});

	public static int parse(String text)
	{
		// Text other than auto or custom parses as 0 rather than throwing.
		return names.contains(text) ? names.indexOf(text) : 0;
	}

	public static String format(int value)
	{
		return names.nameOf(value);
	}
}
