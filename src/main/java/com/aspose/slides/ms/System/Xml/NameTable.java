package com.aspose.slides.ms.System.Xml;

import java.util.HashMap;

/**
 * A table of atomized names: {@link #add(String)} returns one shared string instance per
 * distinct name, so names from the table can be compared by reference.
 */
public class NameTable
{
	private final HashMap<String, String> names = new HashMap<String, String>();

	/** The shared instance of the name, added when it is new. */
	public String add(String name)
	{
		if (name == null)
		{
			throw new com.aspose.slides.exceptions.ArgumentNullException("name");
		}
		String atom = names.get(name);
		if (atom == null)
		{
			atom = name;
			names.put(atom, atom);
		}
		return atom;
	}

	/** The shared instance of count chars from start, added when new. */
	public String add(char[] chars, int start, int count)
	{
		return add(new String(chars, start, count));
	}

	/** The shared instance of the name, or null when it was never added. */
	public String get(String name)
	{
		return name == null ? null : names.get(name);
	}

	public int getCount()
	{
		return names.size();
	}
}
