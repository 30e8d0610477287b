package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

/** The o:ole values of a VML shape: true, false or blank. */
public class OleTypeConverter
{
	private static final EnumNames names = new EnumNames(1, new String[]{"t", "f", "true", "false", ""});

	/**
	 * Text outside the name list parses as 0 instead of failing.
	 */
	public static int parse(String text)
	{
		return names.contains(text) ? names.indexOf(text) : 0;
	}

	public static String format(int value)
	{
		return names.nameOf(value);
	}
}
