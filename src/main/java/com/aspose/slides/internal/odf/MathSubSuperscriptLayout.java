/*
 * Maps six names to the numbers 1 to 6 in list order and back, for reading and writing an
 * attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

/** The draw:style values of a gradient. */
public class MathSubSuperscriptLayout
{
	private static final EnumNames names = new EnumNames(1, new String[]{"linear", "axial", "radial", "ellipsoid", "square", "rectangular"});

	public static int parse(String text)
	{
		// Text outside the list gives 0.
		return names.contains(text) ? names.indexOf(text) : 0;
	}

	public static String baseSize(int value)
	{
		return names.nameOf(value);
	}
}
