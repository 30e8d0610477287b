/*
 * Decodes the style:page-usage text of a page layout to a number and encodes it back through one
 * name table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

/** The style:page-usage values of a page layout. */
public class IntCodec
{
	private static final EnumNames names = new EnumNames(1, new String[]{"all", "left", "right", "mirrored"});

	public static int decode(String text)
	{
		// Text outside the four usages decodes as 0 instead of failing.
		return names.contains(text) ? names.indexOf(text) : 0;
	}

	public static String encode(int value)
	{
		return names.nameOf(value);
	}
}
