package com.aspose.slides;

/**
 * Options of rendering a slide to an image.
 */
public class RenderingOptions implements IRenderingOptions
{
	private String defaultRegularFont;
	private NotesCommentsLayoutingOptions notesCommentsLayouting;

	/**
	 * Initializes a new instance of the {@link RenderingOptions} class: no default font, notes and
	 * comments as a new {@link NotesCommentsLayoutingOptions} places them.
	 */
	public RenderingOptions()
	{
		notesCommentsLayouting = new NotesCommentsLayoutingOptions();
	}

	/**
	 * Returns the same object as getNotesCommentsLayoutingOptions, created once in the
	 * constructor.
	 */
	public final INotesCommentsLayoutingOptions getNotesCommentsLayouting()
	{
		return this.notesCommentsLayouting;
	}

	final NotesCommentsLayoutingOptions getNotesCommentsLayoutingOptions()
	{
		return notesCommentsLayouting;
	}

	/**
	 * Returns the font used in place of missing fonts.
	 */
	public final String getDefaultRegularFont()
	{
		return this.defaultRegularFont;
	}

	/**
	 * Sets the font used in place of missing fonts.
	 */
	public final void setDefaultRegularFont(String value)
	{
		this.defaultRegularFont = value;
	}
}
