/*
 * Compares soft edges by their radius alone through the shared INSTANCE, with both the hash and
 * the equality test derived from that one value.
 */
package com.aspose.slides;

import com.aspose.slides.internal.equality.EqualityHelper;
import com.aspose.slides.ms.System.FloatChecks;

class SoftEdgeComparer extends EqualityComparerBase<ISoftEdge, SoftEdgeComparer> {
	public static final SoftEdgeComparer INSTANCE = new SoftEdgeComparer();

	@Override
	protected int computeHash(ISoftEdge data) {
		return FloatChecks.getHashCode(data.getRadius()) - 324743029;
	}

	@Override
	protected boolean isEqual(ISoftEdge value1, ISoftEdge value2) {
		return EqualityHelper.doublesEqual(value1.getRadius(), value2.getRadius());
	}

}
