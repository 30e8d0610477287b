/*
 * Shared equality comparer for light rigs. Two rigs match when their direction and light type are
 * equal, and the hash mixes the hashes of those same two values; rotation plays no part.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumValueHelper;

class LightRigComparer extends EqualityComparerBase<ILightRig, LightRigComparer> {
	public static final LightRigComparer INSTANCE = new LightRigComparer();

	@Override
	protected int computeHash(ILightRig obj) {
		return (EnumValueHelper.intEnumHash(obj.getDirection()) - 324743029) * 486187739
				+ EnumValueHelper.intEnumHash(obj.getLightType());
	}

	@Override
	protected boolean isEqual(ILightRig a, ILightRig b) {
		return a.getDirection() == b.getDirection() &&
				a.getLightType() == b.getLightType();
	}
}
