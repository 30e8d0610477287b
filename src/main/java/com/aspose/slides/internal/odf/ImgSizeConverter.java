package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

/** The imgSz values of the web properties: the target screen size, numbered from 0 (544x376). */
public class ImgSizeConverter
{
	private static final EnumNames names = new EnumNames(0, new String[]{"544x376", "640x480", "720x512", "800x600",
			"1024x768", "1152x882", "1152x900", "1280x1024", "1600x1200", "1800x1400", "1920x1200"});

	/**
	 * Text outside the name list parses as the first value instead of failing.
	 */
	public static int Parse(String text)
	{
		return names.contains(text) ? names.indexOf(text) : 0;
	}

	public static String Format(int value)
	{
		return names.nameOf(value);
	}
}
