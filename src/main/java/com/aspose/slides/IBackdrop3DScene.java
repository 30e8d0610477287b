package com.aspose.slides;

/**
 * The backdrop plane of a 3-D scene: a point on it and its normal and up vectors, each as x, y and
 * z coordinates.
 */
public interface IBackdrop3DScene {
    float[] getAnchorPoint();

    void setAnchorPoint(float[] value);

    float[] getNormalVector();

    void setNormalVector(float[] value);

    float[] getUpVector();

    void setUpVector(float[] value);
}
