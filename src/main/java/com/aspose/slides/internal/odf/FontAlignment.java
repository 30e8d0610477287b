package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

/** The fontAlgn values of a paragraph, numbered from 0 (auto) as the paragraph's font alignment. */
public class FontAlignment
{
	private static final EnumNames names = new EnumNames(0, new String[]{"auto", "t", "ctr", "base", "b"});

	/**
	 * Text outside the name list parses as the first value instead of failing.
	 */
	public static int parse(String text)
	{
		return names.contains(text) ? names.indexOf(text) : 0;
	}

	public static String toXmlValue(int value)
	{
		return names.nameOf(value);
	}
}
