/*
 * Draws a rectangle outline of the given size and, when a target point lies outside it, adds a
 * pointer from one edge out to that point. sectorOf first splits the plane around the rectangle's
 * center into eight sectors, with the rectangle's own diagonal as the boundary angle, and
 * buildPath then picks the edge and the end of that edge for the pointer.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;

class SectorPathBuilder
{
	/**
	 * Gives 90 minus atan(x / y) in degrees, since 57.29577951308232 is 180 over pi; for x equal
	 * to y it gives 90 - 45 = 45. With y = 0 and x > 0 the ratio is infinite and the result is 0.
	 */
	private static double angleDegrees(float x, float y)
	{
		return 90 - com.aspose.slides.ms.System.MathFunctions.atan(x / y) * 57.29577951308232;
	}

	/**
	 * Each quadrant is halved by comparing the point's angle with the center-to-corner angle. For
	 * width 200 and height 100, that angle is 90 - 63.43 = 26.57; the point (250, 60) is offset by
	 * 150 and 10 from the center, giving 90 - 86.19 = 3.81, which is not above 26.57, so the
	 * result is 0.
	 */
	private static int sectorOf(PointF2 toPointF, float width, float height)
	{
		final PointF2 centerPoint = new PointF2(width / 2f, height / 2f);
		final float centerPointX = centerPoint.getX();
		final float centerP = centerPoint.getY();
		final double angleDegrees = angleDegrees(width, height);
		if (toPointF.getX() >= centerPointX)
			if (toPointF.getY() > centerP)
				if (angleDegrees(toPointF.getX() - centerPointX, toPointF.getY() - centerP) <= angleDegrees)
					return 0;
				else return 1;
			else if (angleDegrees(toPointF.getX() - centerPointX, centerP - toPointF.getY()) <= angleDegrees)
				return 7;
			else return 6;
		else
			if (toPointF.getY() > centerP)
				if (angleDegrees(centerPointX - toPointF.getX(), toPointF.getY() - centerP) <= angleDegrees)
					return 3;
				else return 2;
			else
				if (angleDegrees(centerPointX - toPointF.getX(), centerP - toPointF.getY()) <= angleDegrees)
					return 4;
				else return 5;
	}

	/**
	 * When the point lies inside the rectangle or on its edge, only the plain rectangle is drawn.
	 * Otherwise a notch one quarter of the edge long, ending one sixth of the edge from a corner,
	 * is replaced by two lines to the point. For case 0 with height 120, the path runs to (width,
	 * 70), then the point, then (width, 100).
	 */
	static GeometryPath buildPath(float width, float height, PointF2 toPointF)
	{
		final boolean isPoint = toPointF.getX() >= 0 && toPointF.getX() <= width && toPointF.getY() >= 0 && toPointF.getY() <= height;
		final int sector = sectorOf(toPointF.copy(), width, height);
		final GeometryPath path = new GeometryPath();
		path.moveTo(0, 0);
		switch (sector)
		{
		case 0:
			path.lineTo(width, 0);
			if (!isPoint)
			{
				final float width16 = height - height / 6;
				path.lineTo(width, width16 - height / 4);
				path.lineTo(toPointF.getX(), toPointF.getY());
				path.lineTo(width, width16);
				path.lineTo(width, height);
				path.lineTo(0, height);
			}
			else
			{
				path.lineTo(width, height);
				path.lineTo(0, height);
			}
			break;
		case 1:
			path.lineTo(width, 0);
			path.lineTo(width, height);
			if (!isPoint)
			{
				final float width20 = width - width / 6;
				path.lineTo(width20, height);
				path.lineTo(toPointF.getX(), toPointF.getY());
				path.lineTo(width20 - width / 4, height);
				path.lineTo(0, height);
			}
			else
				path.lineTo(0, height);
			break;
		case 2:
			path.lineTo(width, 0);
			path.lineTo(width, height);
			if (!isPoint)
			{
				final float width22a = width / 6;
				path.lineTo(width22a + width / 4, height);
				path.lineTo(toPointF.getX(), toPointF.getY());
				path.lineTo(width22a, height);
				path.lineTo(0, height);
			}
			else
				path.lineTo(0, height);
			break;
		case 3:
			path.lineTo(width, 0);
			path.lineTo(width, height);
			path.lineTo(0, height);
			if (!isPoint)
			{
				final float height28 = height - height / 6;
				path.lineTo(0, height28);
				path.lineTo(toPointF.getX(), toPointF.getY());
				path.lineTo(0, height28 - height / 4);
			}
			break;
		case 4:
			path.lineTo(width, 0);
			path.lineTo(width, height);
			path.lineTo(0, height);
			if (!isPoint)
			{
				final float height32a = height / 6;
				path.lineTo(0, height32a + height / 4);
				path.lineTo(toPointF.getX(), toPointF.getY());
				path.lineTo(0, height32a);
			}
			break;
		case 5:
			if (!isPoint)
			{
				final float width34a = width / 6;
				path.lineTo(width34a, 0);
				path.lineTo(toPointF.getX(), toPointF.getY());
				path.lineTo(width34a + width / 4, 0);
				path.lineTo(width, 0);
				path.lineTo(width, height);
				path.lineTo(0, height);
			}
			else
			{
				path.lineTo(width, 0);
				path.lineTo(width, height);
				path.lineTo(0, height);
			}
			break;
		case 6:
			if (!isPoint)
			{
				final float width36 = width - width / 6;
				path.lineTo(width36 - width / 4, 0);
				path.lineTo(toPointF.getX(), toPointF.getY());
				path.lineTo(width36, 0);
				path.lineTo(width, 0);
				path.lineTo(width, height);
				path.lineTo(0, height);
			}
			else
			{
				path.lineTo(width, 0);
				path.lineTo(width, height);
				path.lineTo(0, height);
			}
			break;
		case 7:
			path.lineTo(width, 0);
			if (!isPoint)
			{
				final float height38a = height / 6;
				path.lineTo(width, height38a);
				path.lineTo(toPointF.getX(), toPointF.getY());
				path.lineTo(width, height38a + height / 4);
				path.lineTo(width, height);
				path.lineTo(0, height);
			}
			else
			{
				path.lineTo(width, height);
				path.lineTo(0, height);
			}
			break;
		default:
			return path;
		}
		// Closes the outline back at the starting corner for every sector.
		path.lineTo(0, 0);
		return path;
	}
}
