/*
 * Maps the text:display names of a file-name field to numbers from 1 (full is 1,
 * name-and-extension is 4) and back again.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

/** The text:display values of a file-name field. */
public class FieldDisplayConverter
{
	private static final EnumNames names = new EnumNames(1, new String[]{"full", "path", "name", "name-and-extension"});

	public static int parse(String text)
	{
		// Text outside the list yields 0, a number no name uses.
		return names.contains(text) ? names.indexOf(text) : 0;
	}

	public static String format(int value)
	{
		return names.nameOf(value);
	}
}
