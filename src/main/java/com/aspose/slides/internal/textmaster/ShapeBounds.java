/*
 * A rectangle kept in memory as left, top, width and height but stored as four signed 32-bit
 * edges. Reading turns the right and bottom edges into a width and height, and writing adds them
 * back.
 */
package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.graphics.RectangleConverter;

public class ShapeBounds extends Record {
	private int left = 0;
	private int top = 0;
	private int width = 0;
	private int height = 0;

	public ShapeBounds() {
		super(61449, (byte) 1);
	}	
	
	
	public final int getTop() {
		return top;
	}

	public final void setTop(int value) {
		top = value;
	}

	public final int getHeight() {
		return height;
	}

	public final void setHeight(int value) {
		height = value;
	}

	public final int getLeft() {
		return left;
	}

	public final void setLeft(int value) {
		left = value;
	}

	public final int getWidth() {
		return width;
	}

	public final void setWidth(int value) {
		width = value;
	}

	/** The left edge, as a rectangle's x. */
	public final int getX() {
		return left;
	}

	/** The top edge, as a rectangle's y. */
	public final int getY() {
		return top;
	}

	/**
	 * Copies all four values from the converter without checking them, so a negative width is
	 * written as a right edge left of the left edge.
	 */
	public final void setBounds(RectangleConverter converter) {
		left = converter.getLeft();
		top = converter.getTop();
		width = converter.getWidth();
		height = converter.getHeight();
	}
	
	@Override
	public int getContentLength() {
		// Four 4-byte integers.
		return 16;
	}
	
	// Stored as left, top, right, bottom
	@Override
	protected void readContent(ImageDataReader reader) {
		left = reader.readInt32();
		top = reader.readInt32();
		// A stored left of 10 and right of 110 gives a width of 100.
		width = reader.readInt32() - left;
		height = reader.readInt32() - top;
	}

	
	@Override
	public void writeContent(ImageWriter writer) {
		writer.writeInt32(left);
		writer.writeInt32(top);
		// The right edge is left + width in int arithmetic, so the sum wraps if it overflows.
		writer.writeInt32(left + width);
		writer.writeInt32(top + height);
	}
}
