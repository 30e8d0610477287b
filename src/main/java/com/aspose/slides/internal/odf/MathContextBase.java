package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

/** The vert values of a text body or table cell: the direction text runs in. */
public class MathContextBase
{
	private static final EnumNames names = new EnumNames(1, new String[]{"horz", "vert", "vert270", "wordArtVert", "eaVert", "mongolianVert", "wordArtVertRtl"});

	/**
	 * Text outside the name list parses as 0 instead of failing.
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
