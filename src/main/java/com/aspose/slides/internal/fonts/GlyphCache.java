/*
 * Keeps two maps, each from a long key to a map of integer keys to integer points, which the
 * constructor creates empty and setters can replace. mergeFrom folds another cache's primary map
 * into this primary map and its secondary map into this secondary map, adding only keys not
 * already here, so existing entries always win. The setPrimaryEntries and setSecondaryEntries
 * methods write the same fields as the matching private-named setters.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.runtime.Operators;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 This is used to cache information about glyphs
*/
public class GlyphCache
{
	private Dictionary<Long, Dictionary<Integer, com.aspose.slides.internal.graphics.IntPoint>> privateprivatePrimaryEntries;
	public final Dictionary<Long, Dictionary<Integer, com.aspose.slides.internal.graphics.IntPoint>> getprivatePrimaryEntries()
	{
		return privateprivatePrimaryEntries;
	}
	public final void setprivatePrimaryEntries(Dictionary<Long, Dictionary<Integer, com.aspose.slides.internal.graphics.IntPoint>> value)
	{
		privateprivatePrimaryEntries = value;
	}

	/**
	 * Both maps start empty, so getters and mergeFrom have a map to work on until a setter swaps
	 * one out.
	 */
	public GlyphCache()
	{
		setprivatePrimaryEntries(new Dictionary<Long, Dictionary<Integer, com.aspose.slides.internal.graphics.IntPoint>>());
		setprivateSecondaryEntries(new Dictionary<Long, Dictionary<Integer, com.aspose.slides.internal.graphics.IntPoint>>());
	}

	/**
	 * A null source is ignored. Example: if this primary map holds key 5 and the other holds keys
	 * 5 and 7, only 7 is added and key 5 keeps its own inner map; inner maps are never combined
	 * key by key.
	 */
	public final void mergeFrom(GlyphCache other)
	{
		if (other == null)
		{
			return;
		}

		Iterator<KeyValuePair<Long, Dictionary<Integer, com.aspose.slides.internal.graphics.IntPoint>>> primaryIterator = other.getprivatePrimaryEntries().iterator();
		try
		{
			while (primaryIterator.hasNext())
			{
				KeyValuePair<Long, Dictionary<Integer, com.aspose.slides.internal.graphics.IntPoint>> pair = primaryIterator.next();
				// Add the primary entry only if not already present.
				if (!getprivatePrimaryEntries().containsKey(pair.getKey()))
				{
					getprivatePrimaryEntries().addItem(pair.getKey(), pair.getValue());
				}
			}
		}
		finally
		{
			// Disposal sits in finally so it runs even when the loop throws, and only for
			// iterators that implement IDisposable.
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(primaryIterator, IDisposable.class))
			{
				((IDisposable) primaryIterator).dispose();
			}
		}

		// The secondary pass runs after the primary one and follows the same keep-existing rule,
		// independently of what the primary pass added.
		Iterator<KeyValuePair<Long, Dictionary<Integer, com.aspose.slides.internal.graphics.IntPoint>>> secondaryIterator = other.getprivateSecondaryEntries().iterator();
		try
		{
			while (secondaryIterator.hasNext())
			{
				KeyValuePair<Long, Dictionary<Integer, com.aspose.slides.internal.graphics.IntPoint>> pair = secondaryIterator.next();
				// Add the secondary entry only if not already present.
				if (!getprivateSecondaryEntries().containsKey(pair.getKey()))
				{
					getprivateSecondaryEntries().addItem(pair.getKey(), pair.getValue());
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(secondaryIterator, IDisposable.class))
			{
				((IDisposable) secondaryIterator).dispose();
			}
		}
	}


	private Dictionary<Long, Dictionary<Integer, com.aspose.slides.internal.graphics.IntPoint>> privateprivateSecondaryEntries;
	public final Dictionary<Long, Dictionary<Integer, com.aspose.slides.internal.graphics.IntPoint>> getprivateSecondaryEntries()
	{
		return privateprivateSecondaryEntries;
	}
	public final void setprivateSecondaryEntries(Dictionary<Long, Dictionary<Integer, com.aspose.slides.internal.graphics.IntPoint>> value)
	{
		privateprivateSecondaryEntries = value;
	}

	/** Mark glyph to its anchors by mark class; same as setprivatePrimaryEntries. */
	public final void setPrimaryEntries(Dictionary<Long, Dictionary<Integer, com.aspose.slides.internal.graphics.IntPoint>> value)
	{
		setprivatePrimaryEntries(value);
	}

	/** Base glyph to its anchors by mark class; same as setprivateSecondaryEntries. */
	public final void setSecondaryEntries(Dictionary<Long, Dictionary<Integer, com.aspose.slides.internal.graphics.IntPoint>> value)
	{
		setprivateSecondaryEntries(value);
	}
}
