/*
 * Holds an immutable-style 2D vector of doubles: the arithmetic methods return new instances
 * rather than changing this one. It also gives length, dot product, perpendicular and
 * normalization, plus the struct copy and equality members shared with the other value types.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.DivideByZeroException;
import com.aspose.slides.internal.runtime.StructBase;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

class DoubleVector2 extends StructBase {
	private double dx;
	private double dy;

	/**
	 Returns X position
	 */
	public final double getDx() {
		return dx;
	}

	/**
	 Returns Y position
	 */
	public final double getDy() {
		return dy;
	}

	/**
	 Vector length
	 */
	public final double getLength() {
		return MathUtil.sqrt(dx * dx + dy * dy);
	}

	/**
	 <summary> Gets perpendicular vector, which is counter-clockwise
	 (if Y upward).</summary>
	 */
	public final DoubleVector2 perpendicular() {
		// Example: (3, 4) gives (-4, 3), which has the same length and a dot product of 0 with the
		// original.
		return new DoubleVector2(-dy, dx);
	}

	/**
	 Normalized vector (vector with length==1)
	 */
	public final DoubleVector2 normalize() {
		// Lengths below 1e-6 throw instead of dividing; otherwise (3, 4) normalizes to (0.6, 0.8).
		if (getLength() < 1E-06)
			throw new DivideByZeroException();
		return DoubleVector2.divide(this, this.getLength());
	}

	/**
	 Calculates dot product
	 */
	public final double dot(DoubleVector2 v2) {
		return dx * v2.dx + dy * v2.dy;
	}

	public static DoubleVector2 add(DoubleVector2 v1, DoubleVector2 v2) {
		return new DoubleVector2(v1.dx + v2.dx, v1.dy + v2.dy);
	}

	public static DoubleVector2 multiply(DoubleVector2 v, double lambda) {
		return new DoubleVector2(v.dx * lambda, v.dy * lambda);
	}

	public static DoubleVector2 divide(DoubleVector2 v, double lambda) {
		return new DoubleVector2(v.dx / lambda, v.dy / lambda);
	}

	/**
	 Overrides the <see cref="Object.ToString" /> method.

	 @return System.String.
	 */
	@Override
	public String toString() {
		// Each component is shown with one decimal place.
		return StringUtil.format("Dx = {0:0.0} Dy = {1:0.0}", dx, dy);
	}

	public DoubleVector2() {

	}

	public DoubleVector2(double dx, double dy) {
		this.dx = dx;
		this.dy = dy;
	}

	/**
	 * Uses exact double equality with no tolerance, so values that differ only by rounding do not
	 * compare equal.
	 */
	private boolean equalsFields(DoubleVector2 other) {
		return other.dx == dx && other.dy == dy;
	}

	@Override
	public Object clone() {
		return copy();
	}

	public void copyTo(DoubleVector2 dest) {
		dest.dx = dx;
		dest.dy = dy;
	}

	public DoubleVector2 copy() {
		DoubleVector2 tmp = new DoubleVector2();
		copyTo(tmp);
		return tmp;
	}

	@Override
	public boolean equals(Object obj) {
		if (ObjectComparer.referenceEquals(null, obj))
			return false;
		if (ObjectComparer.referenceEquals(this, obj))
			return true;
		if (!(obj instanceof DoubleVector2))
			return false;
		return equalsFields((DoubleVector2) obj);
	}

	@Override
	public void CloneTo(Object obj) {
		DoubleVector2 target = (DoubleVector2) obj;
		copyTo(target);
	}

	@Override
	public Object Clone() {
		return copy();
	}
}
