package com.aspose.slides;

/**
 * Effective values of a 3-D scene camera: its preset type, field of view angle in degrees, zoom in
 * percent and rotation about the x, y and z axes.
 */
public interface ICameraEffectiveData {
    int getCameraType();

    float getFieldOfViewAngle();

    float getZoom();

    /** The rotation as three angles, about x, y and z, in degrees. */
    float[] getRotation();
}
