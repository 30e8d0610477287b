package com.aspose.slides.ms.System.Xml;

import java.util.HashMap;
import java.util.Locale;

/** Looks up the flags of a name, ignoring ASCII case; unknown names have no flags (0). */
public final class FlagLookup
{
	/** A name with its flags. */
	public static final class Entry
	{
		public final String name;
		public final int flags;

		public Entry(String name, int flags)
		{
			this.name = name;
			this.flags = flags;
		}
	}

	private final HashMap<String, Integer> flags = new HashMap<String, Integer>();

	public FlagLookup(Entry[] entries)
	{
		for (Entry e : entries)
		{
			flags.put(e.name.toLowerCase(Locale.ROOT), e.flags);
		}
	}

	public int lookup(String name)
	{
		if (name == null)
		{
			return 0;
		}
		Integer f = flags.get(name.toLowerCase(Locale.ROOT));
		return f == null ? 0 : f;
	}
}
