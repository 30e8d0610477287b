/*
 * Builds a vector path as an ordered list of segments, each a kind byte plus a float array of
 * coordinates. Every move, line, arc, Bezier and close call packs its numbers into an array and
 * either appends it through addSegment or inserts it through insertSegment. Both check the array
 * for NaN before the list is touched. The PointF overloads convert to PointF2 and pass through
 * package-private helpers back to the float overloads, so every form shares the same validation
 * and storage. Fill mode starts at 1 and stroke starts at true.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.ms.System.FloatChecks;

public final class GeometryPath implements IGeometryPath
{
	/**
	 * Sets fill mode and stroke directly; the public constructor keeps the field defaults of 1 and
	 * true.
	 */
	GeometryPath(byte fillMode, boolean stroke)
	{
		this.fillMode = fillMode;
		this.stroke = stroke;
	}

	public GeometryPath()
	{
	}

	private byte fillMode = 1;

	@Override
	public final byte getFillMode()
	{
		return fillMode;
	}

	@Override
	public final void setFillMode(byte value)
	{
		fillMode = value;
	}

	private boolean stroke = true;

	@Override
	public final boolean getStroke()
	{
		return stroke;
	}

	@Override
	public final void setStroke(boolean value)
	{
		stroke = value;
	}

	/**
	 * Created on the first append or the first getPathData call; while null, insertSegment rejects
	 * every index and removeAt throws.
	 */
	private List<GeometryPathSegment> pathSegments;

	@Override
	public final IPathSegment[] getPathData()
	{
		if (pathSegments == null)
		{
			pathSegments = new List<GeometryPathSegment>();
		}

		// Returns a new array each call, so editing it does not change the path; a path with no
		// segments gives a zero-length array.
		return pathSegments.toArray(new GeometryPathSegment[0]);
	}

	@Override
	public final void arcTo(float width, float height, float startAngle, float endAngle)
	{
		addSegment((byte) 3, new float[]{ width,height,startAngle,endAngle });
	}

	@Override
	public final void closeFigure()
	{
		// A close segment carries an empty array, so the NaN check has nothing to reject.
		addSegment((byte) 0, new float[]{});
	}

	@Override
	public final void cubicBezierTo(float point1X, float point1Y, float point2X, float point2Y, float point3X, float point3Y)
	{
		addSegment((byte) 5, new float[]{ point1X,point1Y,point2X,point2Y,point3X,point3Y });
	}

	@Override
	public final void cubicBezierTo(float point1X, float point1Y, float point2X, float point2Y, float point3X, float point3Y, long index)
	{
		insertSegment((byte) 5, new float[]{ point1X,point1Y,point2X,point2Y,point3X,point3Y },index);
	}

	@Override
	public final void cubicBezierTo(android.graphics.PointF point1, android.graphics.PointF point2, android.graphics.PointF point3)
	{
		cubicBezierToPoints(PointF2.fromPointF(point1), PointF2.fromPointF(point2), PointF2.fromPointF(point3));
	}

	@Override
	public final void cubicBezierTo(android.graphics.PointF point1, android.graphics.PointF point2, android.graphics.PointF point3, long index)
	{
		cubicBezierToPointsAt(PointF2.fromPointF(point1), PointF2.fromPointF(point2), PointF2.fromPointF(point3), index);
	}

	@Override
	public final void lineTo(float pointX, float pointY)
	{
		addSegment((byte) 2, new float[]{ pointX,pointY });
	}

	@Override
	public final void lineTo(float pointX, float pointY, long index)
	{
		insertSegment((byte) 2, new float[]{ pointX,pointY },index);
	}

	@Override
	public final void lineTo(android.graphics.PointF point)
	{
		lineToPoint(PointF2.fromPointF(point));
	}

	@Override
	public final void lineTo(android.graphics.PointF point, long index)
	{
		lineToPointAt(PointF2.fromPointF(point), index);
	}

	@Override
	public final void moveTo(float pointX, float pointY)
	{
		addSegment((byte) 1, new float[]{ pointX,pointY });
	}

	@Override
	public final void moveTo(android.graphics.PointF point)
	{
		moveToPoint(PointF2.fromPointF(point));
	}

	@Override
	public final void quadraticBezierTo(float point1X, float point1Y, float point2X, float point2Y)
	{
		addSegment((byte) 4, new float[]{ point1X,point1Y,point2X,point2Y });
	}

	@Override
	public final void quadraticBezierTo(float point1X, float point1Y, float point2X, float point2Y, long index)
	{
		insertSegment((byte) 4, new float[]{ point1X,point1Y,point2X,point2Y },index);
	}

	@Override
	public final void quadraticBezierTo(android.graphics.PointF point1, android.graphics.PointF point2)
	{
		quadraticBezierToPoints(PointF2.fromPointF(point1), PointF2.fromPointF(point2));
	}

	@Override
	public final void quadraticBezierTo(android.graphics.PointF point1, android.graphics.PointF point2, long index)
	{
		quadraticBezierToPointsAt(PointF2.fromPointF(point1), PointF2.fromPointF(point2), index);
	}

	@Override
	public final void removeAt(int index)
	{
		// Any index outside 0..size-1, or any index on a path that has never been appended to,
		// throws InvalidOperationException, unlike the ArgumentOutOfRangeException used for
		// inserts.
		if (pathSegments == null || index >= pathSegments.size() || index < 0)
		{
			throw new InvalidOperationException("Index out of bounds");
		}

		pathSegments.removeAt(index);
	}

	// Segment kinds: 0 close, 1 move, 2 line, 3 arc, 4 quadratic Bezier, 5 cubic Bezier.
	private GeometryPathSegment addSegment(byte kind, float[] pathData)
	{
		// Validation runs before the list is created or changed, so a rejected call leaves the
		// path as it was.
		checkFinite(pathData);
		if (pathSegments == null)
		{
			pathSegments = new List<GeometryPathSegment>();
		}

		GeometryPathSegment pathSegment = new GeometryPathSegment(kind,pathData);
		pathSegments.addItem(pathSegment);
		return pathSegment;
	}

	private GeometryPathSegment insertSegment(byte kind, float[] pathData, long index)
	{
		checkFinite(pathData);
		// The mask reads the low 32 bits of index as unsigned, so -1 becomes 4294967295 and fails.
		// The index must be strictly below size, so an insert can never append at the end: with 3
		// segments, 0..2 are accepted and 3 is rejected, and an empty path rejects every index.
		if (pathSegments == null || (0xffffffffL & index) >= pathSegments.size())
		{
			throw new ArgumentOutOfRangeException("Segment index is out of PathData range");
		}

		GeometryPathSegment pathSegment = new GeometryPathSegment(kind,pathData);
		// The cast keeps the same low 32 bits that passed the check, so the int is within
		// 0..size-1.
		pathSegments.insertItem((int)index, pathSegment);
		return pathSegment;
	}

	private void checkFinite(float[] arr)
	{
		// Only NaN is rejected, and the first NaN value stops the loop with ArgumentException.
		for (float value : arr)
		{
			if (FloatChecks.isNaN(value))
			{
				throw new ArgumentException("Path data can't be NaN");
			}
		}
	}

	/**
	 * These helpers unpack PointF2 coordinates into the float overloads; the PointF public methods
	 * reach storage only through them.
	 */
	void lineToPoint(PointF2 point)
	{
		lineTo(point.getX(), point.getY());
	}

	void lineToPointAt(PointF2 point, long index)
	{
		lineTo(point.getX(), point.getY(), index);
	}

	void quadraticBezierToPoints(PointF2 point1, PointF2 point2)
	{
		quadraticBezierTo(point1.getX(), point1.getY(), point2.getX(), point2.getY());
	}

	void quadraticBezierToPointsAt(PointF2 point1, PointF2 point2, long index)
	{
		quadraticBezierTo(point1.getX(), point1.getY(), point2.getX(), point2.getY(), index);
	}

	void cubicBezierToPoints(PointF2 point1, PointF2 point2, PointF2 point3)
	{
		cubicBezierTo(point1.getX(), point1.getY(), point2.getX(), point2.getY(), point3.getX(), point3.getY());
	}

	void cubicBezierToPointsAt(PointF2 point1, PointF2 point2, PointF2 point3, long index)
	{
		cubicBezierTo(point1.getX(), point1.getY(), point2.getX(), point2.getY(), point3.getX(), point3.getY(), index);
	}

	void moveToPoint(PointF2 point)
	{
		moveTo(point.getX(), point.getY());
	}
}
