package com.aspose.slides;

import com.aspose.slides.internal.textencoding.TextBuilder;

/**
 * The text gathered from a slide part, built up as the part is read.
 */
class TextResult
{
	private final TextBuilder builder = new TextBuilder();

	final TextBuilder getBuilder()
	{
		return builder;
	}
}
