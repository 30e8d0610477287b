/*
 * Walks a rectangular region of a RasterImage's pixel buffer one element at a time. The caller
 * reads or writes regionWidth times bytesPerPixel values for each row and then calls advance,
 * which jumps to the region's start in the next row.
 */
package com.aspose.slides.internal.bitstream;

import com.aspose.slides.internal.raster.ImageData;
import com.aspose.slides.internal.raster.PixelBuffer;
import com.aspose.slides.internal.raster.RasterImage;

public class PixelCursor {
	private int originX;
	private int originY;
	private int regionWidth;
	private int regionHeight;
	private RasterImage source;
	private ImageData pixelFormat;
	private PixelBuffer buffer;
	private int position;
	private int rowSkip;

	public PixelCursor(int originX, int originY, int regionWidth, int regionHeight, RasterImage source)
	{
		this.originX = originX;
		this.originY = originY;
		this.regionWidth = regionWidth;
		this.regionHeight = regionHeight;
		this.source = source;
		this.pixelFormat = this.source.getImageData();
		this.buffer = this.pixelFormat.getBuffer();
		this.position = this.computeBaseOffset();
		this.rowSkip = this.computeRowSkip();
	}

	// Offset of the region's first pixel in the buffer
	private int computeBaseOffset()
	{
		// E.g. image width 10, origin (2,1), 4 bytes per pixel gives (2+10)*4 = 48.
		return (this.originX + this.originY * this.source.getWidth()) * this.pixelFormat.getBytesPerPixel();
	}

	// Distance from the end of the region in one row to its start in the next row
	private int computeRowSkip()
	{
		return (this.source.getWidth() - this.regionWidth) * this.pixelFormat.getBytesPerPixel();
	}

	public int readValue()
	{
		return this.buffer.getElement(this.position++);
	}

	public void writeValue(int value)
	{
		this.buffer.setElement(this.position++, value);
	}

	public void advance()
	{
		// With region width 3 in that image, rowSkip is 28: one row ends at 60, and 60+28 = 88,
		// the offset of pixel (2,2).
		this.position += this.rowSkip;
	}
}
