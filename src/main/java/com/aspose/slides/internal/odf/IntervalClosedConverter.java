package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

/** The intervalClosed values of a histogram binning: the side on which a bin is closed. */
public class IntervalClosedConverter
{
	private static final EnumNames names = new EnumNames(1, new String[]{"l", "r"});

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
