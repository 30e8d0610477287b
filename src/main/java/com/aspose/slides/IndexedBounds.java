/*
 * Holds a start and end index and a point copied at construction. getBounds returns the stored
 * PointF2 itself, not a copy.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;

class IndexedBounds
{
	private PointF2 bounds = new PointF2();

	public IndexedBounds(int start, int end, PointF2 bounds)
	{
		this.start = start;
		this.end = end;
		bounds.copyTo(this.bounds);
	}

	private int start;

	public int getStart()
	{
		return start;
	}

	public PointF2 getBounds()
	{
		return bounds;
	}

	private int end;

	public int getEnd()
	{
		return end;
	}
}
