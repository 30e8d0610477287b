package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

/** The tile flip modes of a fill or transform (none, x, y, xy), numbered from 0. */
public class FlipModeConverter
{
	private static final EnumNames names = new EnumNames(0, new String[]{"none", "x", "y", "xy"});

	/**
	 * Text outside the name list parses as the first value instead of failing.
	 */
	public static int parse(String text)
	{
		return names.contains(text) ? names.indexOf(text) : 0;
	}

	public static int fromXml(String text)
	{
		return parse(text);
	}

	public static String format(int value)
	{
		return names.nameOf(value);
	}

	public static String toXml(int value)
	{
		return format(value);
	}
}
