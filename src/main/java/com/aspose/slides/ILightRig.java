package com.aspose.slides;

/**
 * The light rig of a 3-D scene: its preset type, the direction the light comes from and its
 * rotation about the x, y and z axes.
 */
public interface ILightRig {
    int getDirection();

    void setDirection(int value);

    int getLightType();

    void setLightType(int value);

    /** The rotation as three angles, about x, y and z, in degrees. */
    float[] getRotation();

    void setRotation(float x, float y, float z);
}
