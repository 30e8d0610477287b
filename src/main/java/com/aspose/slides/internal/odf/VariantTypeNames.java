/*
 * Converts vector base-type names, from variant through cf, to integer codes and back; VectorData
 * uses it for its baseType attribute, and unknown text parses as 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

public class VariantTypeNames
{
	private static final EnumNames names = new EnumNames(1, new String[]{"variant", "i1", "i2", "i4", "i8", "ui1", "ui2", "ui4", "ui8", "r4", "r8", "lpstr", "lpwstr", "bstr", "date", "filetime", "bool", "cy", "error", "clsid", "cf"});

	public static int parse(String text)
	{
		return names.contains(text) ? names.indexOf(text) : 0;
	}

	public static String format(int value)
	{
		return names.nameOf(value);
	}
}
