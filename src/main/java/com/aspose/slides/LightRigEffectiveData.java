/*
 * Holds the effective light rig settings: direction, light type and a three-value rotation, which
 * start at 1, 25 and zeros. A local LightRigImpl is applied through onLocalDataSet, and
 * setEffective copies another instance's values. inheritLocal puts the defaults back. Effective
 * equality compares both tracked values and the rotation arrays.
 */
package com.aspose.slides;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.ArrayOps;

class LightRigEffectiveData extends BaseEffectiveData implements ILightRigEffectiveData {
	TrackedReference<Integer> directionValue = new TrackedReference<Integer>();
	TrackedReference<Integer> lightTypeValue = new TrackedReference<Integer>();
	float[] rotation;

	LightRigEffectiveData() {
		initDefaults();
	}

	private void initDefaults() {
		directionValue = new TrackedReference<Integer>(-1);
		directionValue.setValue(1);
		lightTypeValue = new TrackedReference<Integer>(-1);
		lightTypeValue.setValue(25);
		this.rotation = new float[] { 0.0f, 0.0f, 0.0f };
	}

	void applyLightRig(LightRigImpl rig) {
		super.onLocalDataSet(rig);
		// A rig whose direction and light type are both -1 and which has no rotation of its own
		// changes nothing, so the defaults or inherited values stay.
		if (rig.getDirection() != -1 || rig.getLightType() != -1 || rig.getRawRotation() != null) {
			directionValue.setIfChanged(rig, rig.getDirection());
			lightTypeValue.setIfChanged(rig, rig.getLightType());
			// Takes the rig's copy of its rotation, which is null when the rig has none and then
			// replaces the zero default.
			rotation = rig.getRotation();
		}
	}

	void copyFrom(LightRigEffectiveData data) {
		Debug.check(data != null);
		directionValue.copyValueFrom(data.directionValue.duplicate());

		lightTypeValue.copyValueFrom(data.lightTypeValue.duplicate());
		// The rotation array is copied from the source, so the in-place zeroing in
		// inheritLocal affects only this object.
		rotation = data.rotation != null ? data.rotation.clone() : null;
	}


	@Override
	boolean isEffectiveEqual(BaseEffectiveData data) {
		return equalsLightRig((LightRigEffectiveData) data);
	}

	@Override
	public final int getDirection() {
		return (int) directionValue.getValue();
	}

	@Override
	public final int getLightType() {
		return (int) lightTypeValue.getValue();
	}

	@Override
	public final float[] getRotation() {
		// Callers get a deep copy, so changing the returned array leaves this object unchanged.
		return rotation != null ? TypeChecker.cast(ArrayOps.wrapPrimitiveArray(rotation).deepClone(), float[].class) : null;
	}

	@Override
	void setEffective(BaseEffectiveData data) {
		copyFrom((LightRigEffectiveData) data);
	}


	boolean equalsLightRig(LightRigEffectiveData that) {
		if (that == null)
			return false;

		return TrackedReference.areEqual(this.directionValue, that.directionValue)
				&& TrackedReference.areEqual(this.lightTypeValue, that.lightTypeValue)
				&& StringExtensions.arraysEqual(this.rotation, that.rotation);
	}


	@Override
	void resolveFontDatas(IBaseSlide slide) {

	}


	@Override
	void resolveStyledColors(IBaseSlide slide, ColorKey key) {

	}


	@Override
	void inheritLocal() {
		directionValue.setValue(1);
		lightTypeValue.setValue(25);
		// A null rotation stays null; otherwise its three values are zeroed in place.
		if (rotation != null) {
			rotation[0] = 0;
			rotation[1] = 0;
			rotation[2] = 0;
		}
	}


	@Override
	void onLocalDataSet(Object obj) {
		applyLightRig((LightRigImpl) obj);
	}
}
