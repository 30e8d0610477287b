/*
 * Pairs a theme context with a running id counter; PlotAreaWriter reads the serialization context
 * through getContext.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

class IdContext
{
	private ThemeContext context;
	private Dictionary<Long, Object> entries;
	private int lastIndex = -1;
	private long idCounter = 1l;

	IdContext(ThemeContext context)
	{
		this.context = context;

		entries = new Dictionary<Long, Object>();
	}

	public ThemeContext getContext()
	{
		return context;
	}

	/**
	 * Increments before returning, so with the counter starting at 1 the first call yields 2, then
	 * 3, and 1 is never handed out.
	 */
	long nextId()
	{
		return idCounter += 1l;
	}
}
