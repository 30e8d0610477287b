package com.aspose.slides;

import android.util.Size;

/**
 * Options of the TIFF export.
 */
public interface ITiffOptions
{
	/**
	 * The compression type of the images.
	 */
	int getCompressionType();

	void setCompressionType(int value);

	/**
	 * The horizontal resolution, in pixels per inch.
	 */
	long getDpiX();

	void setDpiX(long value);

	/**
	 * The vertical resolution, in pixels per inch.
	 */
	long getDpiY();

	void setDpiY(long value);

	/**
	 * The size of a slide image.
	 */
	Size getImageSize();

	void setImageSize(Size value);

	/**
	 * How notes and comments are placed with the slide.
	 */
	INotesCommentsLayoutingOptions getNotesCommentsLayouting();

	/**
	 * The pixel format of the images.
	 */
	int getPixelFormat();

	void setPixelFormat(int value);

	/**
	 * Whether hidden slides are exported.
	 */
	boolean getShowHiddenSlides();

	void setShowHiddenSlides(boolean value);

	/**
	 * The font used in place of missing fonts.
	 */
	String getDefaultRegularFont();

	void setDefaultRegularFont(String value);
}
