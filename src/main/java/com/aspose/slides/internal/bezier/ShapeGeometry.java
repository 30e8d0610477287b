package com.aspose.slides.internal.bezier;

import com.aspose.slides.Collections.Generic.List;

/**
 * Cubic Bezier outlines of circles and ellipses, and quadratic-to-cubic conversion. Each curve is
 * eight numbers: start x, y, first control x, y, second control x, y, end x, y.
 */
public final class ShapeGeometry
{
	/** Control-point distance of a quarter circle of radius 1: 4/3 (sqrt(2) - 1). */
	public static final double KAPPA = 4.0 * (Math.sqrt(2.0) - 1.0) / 3.0;

	private ShapeGeometry()
	{
	}

	/** Four quarter curves around the circle of the given radius and centre. */
	public static List<float[]> circleSegments(float radius, float cx, float cy)
	{
		return quarters(cx, cy, radius, radius);
	}

	/** Four quarter curves around the ellipse inscribed in the box x, y, width, height. */
	public static List<float[]> ellipseSegments(float x, float y, float width, float height)
	{
		return quarters(x + width / 2f, y + height / 2f, width / 2f, height / 2f);
	}

	/**
	 * Starts at the rightmost point and runs through the bottom, left and top points (clockwise
	 * when y grows downwards) back to the start.
	 */
	private static List<float[]> quarters(float cx, float cy, float rx, float ry)
	{
		float kx = (float) (KAPPA * rx);
		float ky = (float) (KAPPA * ry);
		float[][] pts = {
			{ cx + rx, cy }, { cx, cy + ry }, { cx - rx, cy }, { cx, cy - ry }
		};
		// tangent directions at each point, in the direction of travel
		float[][] tan = {
			{ 0, ky }, { -kx, 0 }, { 0, -ky }, { kx, 0 }
		};
		List<float[]> result = new List<float[]>();
		for (int i = 0; i < 4; i++)
		{
			int j = (i + 1) % 4;
			result.addItem(new float[] {
				pts[i][0], pts[i][1],
				pts[i][0] + tan[i][0], pts[i][1] + tan[i][1],
				pts[j][0] - tan[j][0], pts[j][1] - tan[j][1],
				pts[j][0], pts[j][1]
			});
		}
		return result;
	}

	/**
	 * The cubic curve equal to the quadratic one given as start, control and end (six numbers):
	 * each cubic control point lies two thirds of the way from an end point to the quadratic one.
	 */
	public static float[] copyValues(float[] quad)
	{
		float x0 = quad[0], y0 = quad[1], qx = quad[2], qy = quad[3], x1 = quad[4], y1 = quad[5];
		return new float[] {
			x0, y0,
			x0 + 2f / 3f * (qx - x0), y0 + 2f / 3f * (qy - y0),
			x1 + 2f / 3f * (qx - x1), y1 + 2f / 3f * (qy - y1),
			x1, y1
		};
	}
}
