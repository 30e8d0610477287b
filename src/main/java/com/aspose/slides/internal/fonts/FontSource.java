package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.io.ImageStream;

/**
 The font source.
 */
public abstract class FontSource
{
	public abstract boolean isFixedWidth();

	public abstract ImageStream getFontData();
}
