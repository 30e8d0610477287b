package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

/** The imageType values of a zoom object: the slide's preview or a cover image. */
public class ImageTypeValues
{
	private static final EnumNames names = new EnumNames(1, new String[]{"preview", "cover"});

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
