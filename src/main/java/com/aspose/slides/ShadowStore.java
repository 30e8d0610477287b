package com.aspose.slides;

import com.aspose.slides.Collections.Hashtable;

/**
 * The shadow images of one render, by their byte content: a cached picture drawn again in the same
 * render (e.g. by a shape's shadow) is stored once, the first entry for a key kept.
 */
final class ShadowStore
{
	private final Hashtable store = new Hashtable();

	final Hashtable getStore()
	{
		return store;
	}
}
