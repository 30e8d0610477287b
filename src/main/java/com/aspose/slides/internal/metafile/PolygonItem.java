package com.aspose.slides.internal.metafile;

/** One entry of a metafile poly record: the number of points of one polygon. */
public class PolygonItem
{
	private final int pointCount;

	public PolygonItem(int pointCount)
	{
		if (pointCount < 0)
		{
			throw new IllegalArgumentException("pointCount must not be negative");
		}
		this.pointCount = pointCount;
	}

	public final int getPointCount()
	{
		return pointCount;
	}
}
