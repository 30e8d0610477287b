package com.aspose.slides;

/**
 * Base of the options of a save or export run (TIFF, HTML5, XAML): holds the font used in place
 * of fonts the presentation names but the system lacks.
 */
public abstract class SaveOptions
{
	private String defaultRegularFont;

	/**
	 * The font used in place of missing fonts; null until set, then the fallback of the font
	 * resolution is used.
	 */
	public final String getDefaultRegularFont()
	{
		return this.defaultRegularFont;
	}

	public final void setDefaultRegularFont(String value)
	{
		this.defaultRegularFont = value;
	}
}
