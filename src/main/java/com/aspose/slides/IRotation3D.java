package com.aspose.slides;

/**
 * The 3-D rotation of a chart's plot: rotation about the x and y axes in degrees, perspective
 * angle, whether the axes stay at right angles, and depth and height as percents of the width.
 */
public interface IRotation3D {
    byte getRotationX();

    void setRotationX(byte value);

    int getRotationY();

    void setRotationY(int value);

    byte getPerspective();

    void setPerspective(byte value);

    boolean getRightAngleAxes();

    void setRightAngleAxes(boolean value);

    int getDepthPercents();

    void setDepthPercents(int value);

    int getHeightPercents();

    void setHeightPercents(int value);
}
