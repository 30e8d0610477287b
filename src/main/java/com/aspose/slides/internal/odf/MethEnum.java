package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

/** The meth values of a chart color style, numbered from 0 (cycle). */
public class MethEnum
{
	private static final EnumNames names = new EnumNames(0, new String[]{"cycle", "withinLinear", "acrossLinear", "withinLinearReversed", "acrossLinearReversed"});

	/**
	 * Text outside the name list parses as the first value instead of failing.
	 */
	public static int parse(String text)
	{
		return names.contains(text) ? names.indexOf(text) : 0;
	}

	public static String toXmlString(int value)
	{
		return names.nameOf(value);
	}
}
