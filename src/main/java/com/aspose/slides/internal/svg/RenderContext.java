package com.aspose.slides.internal.svg;

/** What an SVG reading pass shares: the rules of the style sheets the document links to. */
public class RenderContext extends Object
{
	private final CssStyleSheet styleSheet = new CssStyleSheet();

	public final CssStyleSheet getStyleSheet()
	{
		return styleSheet;
	}
}
