package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

/** The nextAc values of a timing sequence (none, seek), numbered from 0. */
public class NextAcValues
{
	private static final EnumNames names = new EnumNames(0, new String[]{"none", "seek"});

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
