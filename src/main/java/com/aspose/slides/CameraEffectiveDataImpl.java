/*
 * Holds the effective camera values (type, field of view, zoom and rotation), which start as unset
 * markers: NaN for both floats and -1 for the type. The overridden hooks route to local methods:
 * onLocalDataSet reads a CameraImpl, setEffective copies another instance, inheritLocal resets to
 * the markers, and isEffectiveEqual compares through equalsCamera. The font and color resolve
 * hooks do nothing here.
 */
package com.aspose.slides;

class CameraEffectiveDataImpl extends BaseEffectiveData implements ICameraEffectiveData {

	TrackedReference<Integer> cameraType = new TrackedReference<Integer>();

	TrackedReference<Float> fieldOfView = new TrackedReference<Float>();

	TrackedReference<Float> zoom = new TrackedReference<Float>();
	float[] rotation;

	CameraEffectiveDataImpl() {
		initDefaults();
	}

	private void initDefaults() {
		this.fieldOfView = new TrackedReference<Float>(Float.NaN);
		this.zoom = new TrackedReference<Float>(Float.NaN);
		this.cameraType = new TrackedReference<Integer>(-1);
		this.rotation = new float[] { 0, 0, 0 };
	}

	void readCamera(CameraImpl camera) {
		super.onLocalDataSet(camera);
		// -1 is the unset type that the default camera uses, so such a camera leaves every current
		// value in place; the base onLocalDataSet call above still runs.
		if (camera.getCameraType() != -1) {

			this.cameraType.setIfChanged(camera, camera.getCameraType());
			this.fieldOfView.setIfChanged(camera, camera.getFieldOfViewAngle());
			this.zoom.setIfChanged(camera, camera.getZoom());
			// CameraImpl.getRotation already returns a clone or null, so this field does not share
			// the camera's own array.
			this.rotation = camera.getRotation();

		}
	}

	void copyFrom(CameraEffectiveDataImpl otherObj) {
		com.aspose.slides.internal.diagnostics.Debug.assertTrue(otherObj != null);
		this.cameraType.copyValueFrom(otherObj.cameraType.duplicate());
		this.fieldOfView.copyValueFrom(otherObj.fieldOfView.duplicate());
		this.zoom.copyValueFrom(otherObj.zoom.duplicate());
		// Cloning keeps the two instances from sharing one array that inheritLocal would later
		// zero in place; a null rotation stays null.
		this.rotation = otherObj.rotation != null ? otherObj.rotation.clone() : null;
	}

	@Override
	boolean isEffectiveEqual(BaseEffectiveData another) {
		return equalsCamera((CameraEffectiveDataImpl) another);
	}

	public final int getCameraType() {
		return cameraType.getValue();
	}

	public final float getFieldOfViewAngle() {
		return this.fieldOfView.getValue();
	}

	/**
	 * Returns the rotation of the camera.
	 * 
	 */
	public final float[] getRotation() {
		// Hands out a cloned array rather than the stored one, so callers cannot change the held
		// angles; null when no rotation is held.
		return this.rotation != null ? com.aspose.slides.internal.types.TypeChecker
				.castTo(
						com.aspose.slides.ms.System.Array.wrap(this.rotation)
								.deepClone(), float[].class) : null;
	}

	/**
	 * Returns the zoom of the camera.
	 * 
	 */
	public final float getZoom() {
		return this.zoom.getValue();
	}

	@Override
	void resolveFontDatas(IBaseSlide owner) {
	}

	@Override
	void resolveStyledColors(IBaseSlide owner, ColorKey declaringRef) {
	}

	@Override
	void inheritLocal() {
		// Uses the same unset markers as initDefaults; rotation is zeroed in place, not replaced,
		// and a null rotation stays null.
		this.fieldOfView.setInitial(Float.NaN);
		this.zoom.setInitial(Float.NaN);
		this.cameraType.setInitial(-1);

		if (this.rotation != null) {
			this.rotation[0] = 0;
			this.rotation[1] = 0;
			this.rotation[2] = 0;
		}

	}

	@Override
	void onLocalDataSet(Object newObj) {
		readCamera((CameraImpl) newObj);
	}

	@Override
	void setEffective(BaseEffectiveData assignFrom) {
		copyFrom((CameraEffectiveDataImpl) assignFrom);
	}

	/**
	 * A null argument gives false; otherwise rotation arrays, type, field of view and zoom must
	 * all match.
	 */
	boolean equalsCamera(CameraEffectiveDataImpl other) {
		if (other == null) {
			return false;
		}

		return com.aspose.slides.internal.images.EqualityHelper.arraysEqual(
				this.rotation, other.rotation)
				&& TrackedReference.areEqual(this.cameraType, other.cameraType)
				&& com.aspose.slides.internal.images.EqualityHelper.valuesEqual(
						this.fieldOfView.duplicate(),
						other.fieldOfView.duplicate())
				&& com.aspose.slides.internal.images.EqualityHelper.valuesEqual(
						this.zoom.duplicate(), other.zoom.duplicate());
	}

}
