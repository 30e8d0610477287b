package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

/** Horizontal (0) or vertical (1), as a transition's dir or orient attribute gives it. */
public class OrientCodec
{
	private static final EnumNames names = new EnumNames(0, new String[]{"horz", "vert"});

	/**
	 * Text outside the name list parses as 0 (horizontal) instead of failing.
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
