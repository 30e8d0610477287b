/*
 * Holds a mutable point as two doubles. It copies through copy and copyTo, which both clone entry
 * points use, compares points by exact coordinates, and converts to and from the float point type
 * PointF2; difference returns the first point minus the second as a DoubleVector2.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.util.CloneableBase;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

class PointF2D extends CloneableBase {
	private double pointX;
	private double pointY;

	public PointF2D() {
	}

	public PointF2D(double x, double y) {
		this.pointX = x;
		this.pointY = y;
	}

	public static PointF2D fromFloatPoint(PointF2 point) {
		return new PointF2D(point.getX(), point.getY());
	}

	/**
	 * Order matters: difference of (5, 2) and (1, 7) is (4, -5).
	 */
	public static DoubleVector2 difference(PointF2D first, PointF2D second) {
		return new DoubleVector2(first.getX() - second.getX(), first.getY() - second.getY());
	}

	public static PointF2 toFloatPoint(PointF2D point) {
		// Each double is narrowed to float, so a value such as 0.1 comes back as the nearest
		// float, not exactly 0.1.
		return new PointF2((float)point.pointX, (float)point.pointY);
	}

	private boolean equalsCoordinates(PointF2D other) {
		// Uses exact double comparison, so 0.0 matches -0.0, and a NaN coordinate never matches;
		// such a point is equal only to itself, through the reference check in equals.
		return other.pointX == pointX && other.pointY == pointY;
	}

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object target) {
		// target must be a PointF2D or the cast throws ClassCastException.
		copyTo((PointF2D)target);
	}

	@Override
	public Object clone() {
		return copy();
	}

	public final double getX() {
		return pointX;
	}

	@Override
	public boolean equals(Object other) {
		if (ObjectComparer.referenceEquals(null, other)) {
			return false;
		}
		if (ObjectComparer.referenceEquals(this, other)) {
			return true;
		}
		if (!(other instanceof PointF2D)) {
			return false;
		}
		return equalsCoordinates((PointF2D)other);
	}

	public PointF2D copy() {
		PointF2D point = new PointF2D();
		copyTo(point);
		return point;
	}

	public final double getY() {
		return pointY;
	}

	public void copyTo(PointF2D point) {
		point.pointX = pointX;
		point.pointY = pointY;
	}

	@Override
	public String toString() {
		return StringUtil.format("", pointX, pointY);
	}
}
