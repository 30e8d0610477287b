/*
 * A mutable camera with a type, field-of-view angle, zoom and optional rotation, where NaN floats
 * and a -1 type mean unset. Every setter and copy raises a version counter, and only a type change
 * also marks the change tracker. DEFAULT holds the unset values and seeds cameras built with a
 * parent. Equality treats NaN fields as equal to each other and compares rotations element by
 * element.
 */
package com.aspose.slides;

class CameraImpl implements ICamera, IEffectOwner, IChartElement {
	private IPresentationComponent parentComponent;
	private IParentComponent parent;
	private float[] rotation = null;
	private int cameraType;
	private float fieldOfView;
	private float zoom;
	private long version;

	private final CameraChangeTracker changeTracker;

	/**
	 * Builds an unset camera with its own tracker; DEFAULT is made this way.
	 */
	CameraImpl() {
		fieldOfView = Float.NaN;
		zoom = Float.NaN;
		cameraType = -1;
		rotation = null;
		changeTracker = new CameraChangeTracker(this);
	}

	/**
	 * Starts from DEFAULT's values, so a new camera with a parent is unset too; the tracker is
	 * supplied by the caller.
	 */
	CameraImpl(IParentComponent parent, CameraChangeTracker changeTracker) {
		this.parent = parent;
		fieldOfView = DEFAULT.getFieldOfViewAngle();
		zoom = DEFAULT.getZoom();
		cameraType = DEFAULT.getCameraType();
		this.rotation = DEFAULT.getRotation();
		this.changeTracker = changeTracker;
	}

	static final CameraImpl DEFAULT = new CameraImpl();

	private void incrementVersion() {
		version++;
	}

	final CameraChangeTracker getChangeTracker() {
		return changeTracker;
	}

	/**
	 * The version rises by two here, once in setCameraType and once at the end; the type change
	 * also marks the tracker as changed.
	 */
	final void copyFrom(ICamera srcCamera) {
		rotation = srcCamera.getRotation();
		setCameraType(srcCamera.getCameraType());
		fieldOfView = srcCamera.getFieldOfViewAngle();
		zoom = srcCamera.getZoom();
		incrementVersion();
	}

	final void setFrom(ICameraEffectiveData cam) {
		rotation = cam.getRotation();
		setCameraType(cam.getCameraType());
		fieldOfView = cam.getFieldOfViewAngle();
		zoom = cam.getZoom();
		incrementVersion();
	}

	@Override
	public boolean equals(Object obj) {
		ICamera other = com.aspose.slides.internal.types.TypeChecker.asType(obj,
				ICamera.class);
		if (other == null) {
			return super.equals(obj);
		} else {
			// Reads the other camera's stored array directly, without the clone that getRotation
			// makes.
			float[] otherRotation = ((CameraImpl) other).rawRotation();

			if (this.rotation == null && otherRotation != null
					|| this.rotation != null && otherRotation == null)
				return false;

			if (this.rotation != null && otherRotation != null) {
				if (rotation.length != otherRotation.length)
					return false;

				// Uses exact float comparison, so a NaN element never matches, even against NaN.
				for (int i = 0; i < rotation.length; i++) {
					if ((rotation[i]) != otherRotation[i])
						return false;
				}
			}

			// Values not set (NaN) are equal to each other.
			return (fieldOfView == other.getFieldOfViewAngle()
					|| (Float.isNaN(fieldOfView) && Float.isNaN(other.getFieldOfViewAngle())))
					&& (zoom == other.getZoom() || (Float.isNaN(zoom) && Float.isNaN(other.getZoom())))
					&& (cameraType == other.getCameraType());
		}
	}

	public final int getCameraType() {
		return cameraType;
	}

	public final float getFieldOfViewAngle() {
		return fieldOfView;
	}

	/**
	 * Resolves the nearest presentation component from the immediate parent on first use and
	 * caches it; while the result stays null, each call resolves again.
	 */
	public final IPresentationComponent getParent_IPresentationComponent() {
		if (this.parentComponent == null) {
			IPresentationComponent[] parentRef = new IPresentationComponent[] { this.parentComponent };
			ComponentResolver
					.findParent(IPresentationComponent.class, this.parent,
							parentRef);
			this.parentComponent = parentRef[0];
		}
		return this.parentComponent;
	}

	public final IParentComponent getParent_Immediate() {
		return parent;
	}

	public final float[] getRotation() {
		return this.rotation != null ? this.rotation.clone() : null;
	}

	final float[] rawRotation() {
		return this.rotation;
	}

	public final long getVersion() {
		return version;
	}

	public final float getZoom() {
		return zoom;
	}

	/**
	 * The only setter that marks the change tracker; all setters raise the version.
	 */
	public final void setCameraType(int value) {
		cameraType = value;
		getChangeTracker().setChanged(true);
		incrementVersion();
	}

	public final void setFieldOfViewAngle(float value) {
		fieldOfView = value;
		incrementVersion();
	}

	/**
	 * The test is on the sum, so setRotation(10, -10, 0) clears the rotation even though two
	 * angles are not zero. An existing array is reused and overwritten, not replaced.
	 */
	public final void setRotation(float x, float y, float z) {
		// nullify rotation if the angles sum to zero
		if (!com.aspose.slides.ms.System.FloatChecks.isZero(x + y + z)) {
			if (rotation == null) {
				rotation = new float[3];
			}
			rotation[0] = x;
			rotation[1] = y;
			rotation[2] = z;
		} else {
			rotation = null;
		}
		incrementVersion();
	}

	public final void setZoom(float value) {
		zoom = value;
		incrementVersion();
	}

	/**
	 * Returns one constant for every camera, which matches equals for any field values, NaN
	 * included.
	 */
	@Override
	public int hashCode() {
		return 23456;
	}

}
