/*
 * Holds the values of one text run in mutable fields, each with a getter and a setter; nothing is
 * checked, copied or derived, so every getter returns null until its setter has run.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;

/**
 * One text run of a XAML text block: its (already escaped) text, foreground and background
 * colours, font and click hyperlink.
 */
final class TextPortionInfo
{
	private String text;
	private ArgbColor foreground;
	private ArgbColor background;
	private PortionFontInfo fontInfo;
	private IHyperlink hyperlink;

	/**
	 * Returned exactly as set: this class escapes nothing, so the text must be stored already
	 * escaped.
	 */
	public final String getText()
	{
		return text;
	}

	public final void setText(String value)
	{
		text = value;
	}

	/**
	 * Returns the colour stored by setForeground, despite the differing name; getBackgroundData
	 * pairs with setBackground the same way.
	 */
	public final ArgbColor getForegroundData()
	{
		return foreground;
	}

	public final void setForeground(ArgbColor value)
	{
		foreground = value;
	}

	public final ArgbColor getBackgroundData()
	{
		return background;
	}

	public final void setBackground(ArgbColor value)
	{
		background = value;
	}

	public final PortionFontInfo getFontInfo()
	{
		return fontInfo;
	}

	public final void setFontInfo(PortionFontInfo value)
	{
		fontInfo = value;
	}

	public final IHyperlink getHyperlink()
	{
		return hyperlink;
	}

	public final void setHyperlink(IHyperlink value)
	{
		hyperlink = value;
	}
}
