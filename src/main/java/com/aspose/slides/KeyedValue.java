/*
 * Immutable pair of a name and a number. of() turns a null or empty name into the single shared
 * EMPTY instance, whose name is null and number is 0.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.StringExtensions;

class KeyedValue
{
	public static KeyedValue of(String name, int number)
	{
		if (StringExtensions.isNullOrEmpty(name))
			return empty();
		else
			return new KeyedValue(name, number);
	}

	public static KeyedValue empty() { return EMPTY; }

	protected KeyedValue(String name, int number)
	{
		this.name = name;
		this.number = number;
	}

	public final String getName() { return name; }
	public final int getNumber() { return number; }

	private final String name;
	private final int number;

	private static final KeyedValue EMPTY = new KeyedValue(null, 0);
}
