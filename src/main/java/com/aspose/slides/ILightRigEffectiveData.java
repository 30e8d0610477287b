package com.aspose.slides;

/**
 * Effective values of the light rig of a 3-D scene: its preset type, direction and rotation about
 * the x, y and z axes.
 */
public interface ILightRigEffectiveData {
    int getDirection();

    int getLightType();

    /** The rotation as three angles, about x, y and z, in degrees. */
    float[] getRotation();
}
