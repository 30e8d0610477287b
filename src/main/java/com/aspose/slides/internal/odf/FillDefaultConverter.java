/*
 * Maps smil:fillDefault names to numbers from 1 and back; unlike in FillConverter, transition is 4
 * and inherit is 6. fromName and toName only forward.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

/** The smil:fillDefault values of an animation element. */
public class FillDefaultConverter
{
	private static final EnumNames names = new EnumNames(1, new String[]{"remove", "freeze", "hold", "transition", "auto", "inherit"});

	public static int parse(String text)
	{
		// Text outside the list gives 0.
		return names.contains(text) ? names.indexOf(text) : 0;
	}

	public static int fromName(String text)
	{
		return parse(text);
	}

	public static String format(int value)
	{
		return names.nameOf(value);
	}

	public static String toName(int value)
	{
		return format(value);
	}
}
