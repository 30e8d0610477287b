package com.aspose.slides.internal.svg;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.PointF2;

/**
 * Elliptical arcs of SVG path data ("A rx ry rotation large-arc sweep x y") as cubic Bezier
 * curves, following the endpoint-to-centre conversion of SVG 1.1 appendix F.6.
 */
public final class ArcMath
{
	private ArcMath()
	{
	}

	/**
	 * The arc from (x1, y1) to (x2, y2) as triples of points: first control, second control and
	 * end of each cubic curve, one curve per at most 90 degrees of sweep. result[0] is -1 when
	 * the end points are equal (the arc is omitted), 0 when a radius is zero (the arc is a
	 * straight line) and otherwise the number of curves; the list is empty in the first two cases.
	 * Radii too small to reach the end point are scaled up as the specification says.
	 */
	public static List<PointF2> arcPoints(float x1, float y1, float rx, float ry, float rotation,
		boolean largeArc, boolean sweep, float x2, float y2, int[] result)
	{
		List<PointF2> points = new List<PointF2>();
		if (x1 == x2 && y1 == y2)
		{
			result[0] = -1;
			return points;
		}
		double a = Math.abs(rx);
		double b = Math.abs(ry);
		if (a == 0 || b == 0)
		{
			result[0] = 0;
			return points;
		}
		double phi = Math.toRadians(rotation);
		double cos = Math.cos(phi);
		double sin = Math.sin(phi);
		// F.6.5.1: the midpoint in the rotated frame
		double dx = (x1 - x2) / 2.0;
		double dy = (y1 - y2) / 2.0;
		double x1p = cos * dx + sin * dy;
		double y1p = -sin * dx + cos * dy;
		// F.6.6.2: enlarge radii that cannot span the end points
		double lambda = (x1p * x1p) / (a * a) + (y1p * y1p) / (b * b);
		if (lambda > 1)
		{
			double s = Math.sqrt(lambda);
			a *= s;
			b *= s;
		}
		// F.6.5.2: the centre in the rotated frame
		double num = a * a * b * b - a * a * y1p * y1p - b * b * x1p * x1p;
		double den = a * a * y1p * y1p + b * b * x1p * x1p;
		double coef = den == 0 ? 0 : Math.sqrt(Math.max(0, num / den));
		if (largeArc == sweep)
		{
			coef = -coef;
		}
		double cxp = coef * a * y1p / b;
		double cyp = -coef * b * x1p / a;
		// F.6.5.3: the centre
		double cx = cos * cxp - sin * cyp + (x1 + x2) / 2.0;
		double cy = sin * cxp + cos * cyp + (y1 + y2) / 2.0;
		// F.6.5.5 and F.6.5.6: start angle and sweep
		double theta1 = angle(1, 0, (x1p - cxp) / a, (y1p - cyp) / b);
		double delta = angle((x1p - cxp) / a, (y1p - cyp) / b, (-x1p - cxp) / a, (-y1p - cyp) / b);
		if (!sweep && delta > 0)
		{
			delta -= 2 * Math.PI;
		}
		else if (sweep && delta < 0)
		{
			delta += 2 * Math.PI;
		}
		int n = (int) Math.ceil(Math.abs(delta) / (Math.PI / 2) - 1e-9);
		if (n < 1)
		{
			n = 1;
		}
		double step = delta / n;
		double k = 4.0 / 3.0 * Math.tan(step / 4);
		double t = theta1;
		for (int i = 0; i < n; i++)
		{
			double c1 = Math.cos(t), s1 = Math.sin(t);
			double t2 = t + step;
			double c2 = Math.cos(t2), s2 = Math.sin(t2);
			// points on the unit circle, then scaled by the radii, rotated and moved
			points.addItem(map(c1 - k * s1, s1 + k * c1, a, b, cos, sin, cx, cy));
			points.addItem(map(c2 + k * s2, s2 - k * c2, a, b, cos, sin, cx, cy));
			if (i == n - 1)
			{
				points.addItem(new PointF2(x2, y2));
			}
			else
			{
				points.addItem(map(c2, s2, a, b, cos, sin, cx, cy));
			}
			t = t2;
		}
		result[0] = n;
		return points;
	}

	private static PointF2 map(double ux, double uy, double a, double b, double cos, double sin, double cx, double cy)
	{
		double x = ux * a;
		double y = uy * b;
		return new PointF2((float) (cos * x - sin * y + cx), (float) (sin * x + cos * y + cy));
	}

	/** The signed angle from vector (ux, uy) to (vx, vy). */
	private static double angle(double ux, double uy, double vx, double vy)
	{
		return Math.atan2(ux * vy - uy * vx, ux * vx + uy * vy);
	}
}
