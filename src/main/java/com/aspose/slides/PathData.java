/*
 * Holds a path as a sequence of segments plus an array of points. Copies share both references,
 * and equality compares the two fields with ObjectComparer.areEqual.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.valuetypes.ValueType;
import com.aspose.slides.ms.System.ObjectComparer;

class PathData extends ValueType {
	public IGenericEnumerable<PathSegment> segments;
	public PointF2[] points;

	public PathData() {
	}

	private boolean equalsFields(PathData value) {
		return ObjectComparer.areEqual(value.segments, this.segments) && ObjectComparer.areEqual(value.points, this.points);
	}

	@Override
	public Object Clone() {
		return this.copy();
	}

	@Override
	public void CloneTo(Object target) {
		this.copyTo((PathData)target);
	}

	@Override
	public Object clone() {
		return this.copy();
	}

	/**
	 * The copy is shallow: the new value gets the same segment sequence and the same point array.
	 * A point changed through one copy is therefore seen through the other.
	 */
	public PathData copy() {
		PathData result = new PathData();
		this.copyTo(result);
		return result;
	}

	public void copyTo(PathData target) {
		target.segments = this.segments;
		target.points = this.points;
	}

	/**
	 * A null argument gives false, the same reference gives true, and an object of another type
	 * gives false. Only then are the two fields compared.
	 */
	@Override
	public boolean equals(Object value) {
		if (ObjectComparer.referenceEquals(null, value)) {
			return false;
		} else if (ObjectComparer.referenceEquals(this, value)) {
			return true;
		} else if (!(value instanceof PathData)) {
			return false;
		} else {
			return this.equalsFields((PathData)value);
		}
	}
}
