package com.aspose.slides;

import android.util.Size;

/**
 * Tiff save options.
 * */
public class TiffOptions extends SaveOptions implements ITiffOptions
{
	private boolean showHiddenSlides;
	/**
	 * The holder object is never replaced; the constructor and setImageSizeHolder only copyTo into
	 * it.
	 */
	private com.aspose.slides.internal.graphics.FrameSize imageSizeHolder = new com.aspose.slides.internal.graphics.FrameSize();
	private long dpiX = 96;
	private long dpiY = 96;
	private int compressionType = 0;
	private int pixelFormat = 32;
	private NotesCommentsLayoutingOptions notesCommentsLayouting;

	/**
	 * Initializes a new instance of the {@link TiffOptions} class.
	 * */
	public TiffOptions()
	{
		// DEFAULT is copied into the own holder rather than assigned, so later writes to the
		// holder never touch DEFAULT.
		com.aspose.slides.internal.graphics.FrameSize.DEFAULT.copyTo(imageSizeHolder);
		notesCommentsLayouting = new NotesCommentsLayoutingOptions();
	}

	com.aspose.slides.internal.graphics.FrameSize getImageSizeHolder()
	{
		return imageSizeHolder;
	}

	/**
	 * Values are copied into the existing holder, so references from getImageSizeHolder stay the
	 * same object.
	 */
	void setImageSizeHolder(com.aspose.slides.internal.graphics.FrameSize value)
	{
		value.copyTo(imageSizeHolder);
	}

	/**
	 * Returns compression type. Default is 0.
	 * */
	public final int getCompressionType()
	{
		return this.compressionType;
	}

	/**
	 * Returns Horizontal Resolution , in pixels per inch , of the desired TIFF image.
	 * */
	public final long getDpiX()
	{
		return this.dpiX;
	}

	/**
	 * Returns Vertical Resolution , in pixels per inch , of the desired TIFF image.
	 * */
	public final long getDpiY()
	{
		return this.dpiY;
	}

	/**
	 * Gets the size slide image.
	 * */
	public final Size getImageSize()
	{
		return com.aspose.slides.internal.graphics.FrameSize.toSize(getImageSizeHolder());
	}

	/**
	 * Returns the same object as getNotesCommentsLayoutingOptions, created once in the
	 * constructor.
	 */
	public final INotesCommentsLayoutingOptions getNotesCommentsLayouting()
	{
		return this.notesCommentsLayouting;
	}

	/**
	 * Returns pixel format. Default is 32.
	 * */
	public final int getPixelFormat()
	{
		return this.pixelFormat;
	}

	/**
	 * Returns a value determines whether to show hidden slide.
	 * */
	public final boolean getShowHiddenSlides()
	{
		return this.showHiddenSlides;
	}

	final NotesCommentsLayoutingOptions getNotesCommentsLayoutingOptions()
	{
		return notesCommentsLayouting;
	}

	/**
	 * Sets compression type. Default is 0.
	 * */
	public final void setCompressionType(int value)
	{
		this.compressionType = value;
	}

	/**
	 * Sets Horizontal Resolution , in pixels per inch , of the desired TIFF image.
	 * */
	public final void setDpiX(long value)
	{
		// Stored without any range check; 96 is the initial value.
		this.dpiX = value;
	}

	/**
	 * Sets Vertical Resolution , in pixels per inch , of the desired TIFF image.
	 * */
	public final void setDpiY(long value)
	{
		this.dpiY = value;
	}

	/**
	 * Sets the size of the slide image.
	 * */
	public final void setImageSize(Size value)
	{
		// The Size goes through FrameSize.fromSize and is then copied into the holder, so
		// getImageSize returns a new conversion.
		setImageSizeHolder(com.aspose.slides.internal.graphics.FrameSize.fromSize(value));
	}

	/**
	 * Sets pixel format. Default is 32.
	 * */
	public final void setPixelFormat(int value)
	{
		this.pixelFormat = value;
	}

	/**
	 * Sets a value determines whether to show hidden slide.
	 * */
	public final void setShowHiddenSlides(boolean value)
	{
		this.showHiddenSlides = value;
	}
}
