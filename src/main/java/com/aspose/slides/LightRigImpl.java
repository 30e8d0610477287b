/*
 * Holds a light rig's direction, light type and optional three-value rotation, where -1 and null
 * mean unset, as in the shared DEFAULT. A rig made for an owner starts from DEFAULT and resolves
 * its presentation parent through that owner on demand. Every change made through the setters or
 * the copy methods raises version; setDirectionDefault does not. Equality compares the rotation
 * values, the direction and the light type.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.SingleHelper;

class LightRigImpl implements ILightRig, IEffectOwner, IChartElement {
	private float[] rotation;
	private int direction;
	private int lightType;
	private IParentComponent owner;
	private boolean directionDefault;
	private IPresentationComponent parentComponent;
	private long version;
	static final LightRigImpl DEFAULT = new LightRigImpl();

	LightRigImpl() {
		this.rotation = null;
		direction = -1;
		lightType = -1;
		directionDefault = false;
	}

	LightRigImpl(IParentComponent owner) {
		this.owner = owner;
		// DEFAULT's rotation is null, so an owned rig starts without a rotation.
		this.rotation = DEFAULT.getRotation();
		this.direction = DEFAULT.getDirection();
		this.lightType = DEFAULT.getLightType();
		this.directionDefault = DEFAULT.isDirectionDefault();
	}

	private void incrementVersion() {
		version++;
	}


	/**
	 * Unlike the setters, copying leaves directionDefault as it was.
	 */
	final void copyFrom(ILightRig data) {
		rotation = data.getRotation();
		direction = data.getDirection();
		lightType = data.getLightType();
		incrementVersion();
	}

	final void copyFromEffective(ILightRigEffectiveData data) {
		rotation = data.getRotation();
		direction = data.getDirection();
		lightType = data.getLightType();
		incrementVersion();
	}

	final void setDirectionDefault(boolean value) {
		directionDefault = value;
	}

	final float[] getRawRotation() {
		return rotation;
	}


	@Override
	public boolean equals(Object obj) {
		ILightRig r = TypeChecker.tryCast(obj, ILightRig.class);
		if (r == null) {
			return super.equals(obj);
		}

		float[] staRotation = ((LightRigImpl) r).getRawRotation();

		// A null rotation on one side and a set rotation on the other makes the rigs unequal; two
		// nulls go on to compare direction and light type.
		if ((this.rotation == null && staRotation != null) || (this.rotation != null && staRotation == null)) {
			return false;
		}

		if ((this.rotation != null && staRotation != null)) {
			if (this.rotation.length != staRotation.length) {
				return false;
			}
			for (int i = 0; i < this.rotation.length; i++) {
				if (this.rotation[i] != staRotation[i]) {
					return false;
				}
			}
		}

		return this.direction == r.getDirection() && this.lightType == r.getLightType();
	}


	@Override
	public final int getDirection() {
		return direction;
	}


	@Override
	public final int getLightType() {
		return lightType;
	}


	public final IPresentationComponent getParent_IPresentationComponent() {
		// The lookup result is cached only when a parent is found; a null parent is searched for
		// again on the next call.
		if (parentComponent == null) {
			IPresentationComponent[] result = {parentComponent};
			ComponentResolver.findParent(IPresentationComponent.class, owner, result);
			parentComponent = result[0];
		}

		return parentComponent;
	}


	public final IParentComponent getParent_Immediate() {
		return owner;
	}


	@Override
	public final float[] getRotation() {
		return rotation != null ? rotation.clone() : null;
	}


	@Override
	public final long getVersion() {
		return version;
	}


	@Override
	public int hashCode() {
		// A constant hash agrees with equals for any rotation, direction and light type.
		return 23456;
	}

	final boolean isDirectionDefault() {
		return directionDefault;
	}


	@Override
	public final void setDirection(int value) {
		direction = value;
		directionDefault = false;
		incrementVersion();
	}


	@Override
	public final void setLightType(int value) {
		lightType = value;
		directionDefault = false;
		incrementVersion();
	}


	@Override
	public final void setRotation(float x, float y, float z) {
		// A NaN in any value makes the sum NaN and clears the rotation, and so does a sum of
		// opposite infinities, as in (Infinity, -Infinity, 0).
		if (!(SingleHelper.isNaN((x + y) + z))) {
			if (this.rotation == null)
				this.rotation = new float[3];

			this.rotation[0] = x;
			this.rotation[1] = y;
			this.rotation[2] = z;
		} else {
			this.rotation = null;
		}

		incrementVersion();
	}
}
