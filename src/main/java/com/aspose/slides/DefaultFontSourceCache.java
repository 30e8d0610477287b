package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing.DrawingFont;
import com.aspose.slides.internal.fonts.FallbackFontProvider;

/**
 * The last source FontCacheManager asks: it always has a font. A family that is not installed
 * gives the default family, a style the family lacks gives its regular style, and candidates come
 * from the fall-back faces.
 */
class DefaultFontSourceCache extends FontSourceCache
{
	DefaultFontSourceCache()
	{
		super(FallbackFontProvider.getInstance(), 0, null);
	}

	@Override
	protected DrawingFont loadFont(String family, float size, int style)
	{
		try
		{
			return DrawingFont.create(family, size, style);
		}
		catch (ArgumentException e)
		{
			return DrawingFont.create(family, size, 0);
		}
	}

	@Override
	protected FontCandidate createCandidate(String font, byte style, int variant, float size, int charCode)
	{
		boolean bold = (style & 1) != 0;
		boolean italic = (style & 2) != 0;
		return FontMatcher.createCandidate(font, style & 3, getProvider(), italic, size, (byte) variant,
				bold ? 700 : 400, true);
	}
}
