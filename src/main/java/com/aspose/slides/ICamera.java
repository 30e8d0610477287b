package com.aspose.slides;

/**
 * The camera of a 3-D scene: its preset type, field of view angle in degrees, zoom in percent and
 * rotation about the x, y and z axes.
 */
public interface ICamera {
    int getCameraType();

    void setCameraType(int value);

    float getFieldOfViewAngle();

    void setFieldOfViewAngle(float value);

    float getZoom();

    void setZoom(float value);

    /** The rotation as three angles, about x, y and z, in degrees. */
    float[] getRotation();

    void setRotation(float x, float y, float z);
}
