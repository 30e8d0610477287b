/*
 * Converts text:footnotes-position names to integer codes when read, and codes back to names when
 * written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

/** The text:footnotes-position values of a notes configuration. */
public class FootnotesPositionConverter
{
	private static final EnumNames names = new EnumNames(1, new String[]{"text", "page", "section", "document"});

	public static int parse(String text)
	{
		// A name not in the list yields 0 rather than failing.
		return names.contains(text) ? names.indexOf(text) : 0;
	}

	public static String format(int value)
	{
		return names.nameOf(value);
	}
}
