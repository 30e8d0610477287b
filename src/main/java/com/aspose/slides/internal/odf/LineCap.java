package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

/** The cap values of a line, numbered from 0 (round). */
public class LineCap
{
	private static final EnumNames names = new EnumNames(0, new String[]{"rnd", "sq", "flat"});

	/**
	 * Text outside the name list parses as the first value instead of failing.
	 */
	public static byte parse(String text)
	{
		return (byte) (names.contains(text) ? names.indexOf(text) : 0);
	}

	public static String format(int value)
	{
		return names.nameOf(value);
	}
}
