package com.aspose.slides;

/**
 * The font of one text run as a XAML text block writes it: family name, size in pixels and the
 * bold, italic and underline flags.
 */
final class PortionFontInfo
{
	private String fontName;
	private float fontSize;
	private boolean bold;
	private boolean italic;
	private boolean underline;

	public final String getFontFamily()
	{
		return fontName;
	}

	public final void setFontName(String value)
	{
		fontName = value;
	}

	public final float getFontSize()
	{
		return fontSize;
	}

	public final void setFontSize(float value)
	{
		fontSize = value;
	}

	public final boolean isBold()
	{
		return bold;
	}

	public final void setBold(boolean value)
	{
		bold = value;
	}

	public final boolean isItalic()
	{
		return italic;
	}

	public final void setItalic(boolean value)
	{
		italic = value;
	}

	public final boolean isUnderline()
	{
		return underline;
	}

	public final void setUnderline(boolean value)
	{
		underline = value;
	}
}
