/*
 * Maps form:list-source-type names to indexes and back: parse returns 0 for text the table lacks,
 * format looks the index up in the same table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;

/** The form:list-source-type values of a list control. */
public class ListSourceTypes
{
	private static final EnumNames names = new EnumNames(1, new String[]{"table", "query", "sql", "sql-pass-through", "value-list", "table-fields"});

	public static int parse(String text)
	{
		return names.contains(text) ? names.indexOf(text) : 0;
	}

	public static String format(int value)
	{
		return names.nameOf(value);
	}
}
