package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

/** The w:type values of a form field's help or status text. */
public class InfoTextTypeConverter
{
	private static final EnumNames names = new EnumNames(1, new String[]{"text", "autoText"});

	/**
	 * Text outside the name list parses as 0 instead of failing.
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
