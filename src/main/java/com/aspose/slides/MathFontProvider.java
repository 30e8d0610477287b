package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.graphics.FontFace;
import com.aspose.slides.internal.graphics.FontFamily;

/**
 * Supplies the font family math text and math glyphs are drawn with: the installed math family,
 * or the default family when it is not installed. The family is looked up once.
 */
final class MathFontProvider
{
	private static final String MATH_FONT_NAME = "Cambria Math";
	private static MathFontProvider defaultProvider;

	private final FontFace fontFamily;

	private MathFontProvider(String familyName)
	{
		FontFace family;
		try
		{
			family = new FontFamily(familyName);
		}
		catch (ArgumentException e)
		{
			family = FontFamily.getDefaultFamily();
		}
		this.fontFamily = family;
	}

	public static synchronized MathFontProvider getDefault()
	{
		if (defaultProvider == null)
			defaultProvider = new MathFontProvider(MATH_FONT_NAME);
		return defaultProvider;
	}

	public final FontFace getFontFamily()
	{
		return fontFamily;
	}
}
