/*
 * Supplies one shared comparer that treats two cameras as equal when camera type, field-of-view
 * angle and zoom match, ignoring rotation. computeHash mixes the same three values in the same
 * order that isEqual checks them.
 */
package com.aspose.slides;

class CameraComparer extends EqualityComparerBase<ICamera, CameraComparer> {
	public static final CameraComparer instance = new CameraComparer();

	@Override
	protected int computeHash(ICamera obj) {
		int hashCode = com.aspose.slides.ms.System.Int32.getHashCode(obj.getCameraType()) - 324743029;
		// Each step multiplies the running hash by 486187739 and adds the next value's hash, so
		// swapping field of view and zoom changes the result.
		hashCode = hashCode * 486187739
				+ com.aspose.slides.ms.System.FloatChecks.getHashCode(obj
						.getFieldOfViewAngle());

		hashCode = hashCode * 486187739
				+ com.aspose.slides.ms.System.FloatChecks.getHashCode(obj.getZoom());

		return hashCode;
	}

	@Override
	protected boolean isEqual(ICamera obj1, ICamera obj2) {
		return obj1.getCameraType() == obj2.getCameraType()
				&& com.aspose.slides.internal.equality.EqualityHelper.floatsEqual(
						obj1.getFieldOfViewAngle(), obj2.getFieldOfViewAngle())
				&& com.aspose.slides.internal.equality.EqualityHelper.floatsEqual(
						obj1.getZoom(), obj2.getZoom());
	}

}
