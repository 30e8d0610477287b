/*
 * Converts the shadow names single, double, emboss and perspective to integer codes and back;
 * parse falls back to 0 for unrecognized text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

public class ShadowType
{
	private static final EnumNames names = new EnumNames(1, new String[]{"single", "double", "emboss", "perspective"});
	
	public static int parse(String text)
	{
		return names.contains(text) ? names.indexOf(text) : 0;
	}
	
	public static String format(int value)
	{
		return names.nameOf(value);
	}
}
