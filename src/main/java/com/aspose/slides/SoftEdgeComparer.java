package com.aspose.slides;

import com.aspose.slides.internal.numerics.NumberComparer;
import com.aspose.slides.ms.System.MathematicalHelpers;

/**
 * Equality and hash both depend only on the radius.
 */
class SoftEdgeComparer extends EqualityComparerBase<ISoftEdge, SoftEdgeComparer> {
	public static final SoftEdgeComparer instance = new SoftEdgeComparer();

	@Override
	protected int getHashCode(ISoftEdge data) {
		return MathematicalHelpers.getHash((data.getRadius())) - 324743029;
	}

	@Override
	protected boolean isEqual(ISoftEdge value1, ISoftEdge value2) {
		return NumberComparer.areEqual(value1.getRadius(), value2.getRadius());
	}

}
