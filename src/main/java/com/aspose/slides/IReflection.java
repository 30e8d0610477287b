package com.aspose.slides;

/**
 * A reflection of the shape: a mirrored copy that fades from a start to an end opacity, offset,
 * scaled and skewed like a shadow. Distances are in points, angles in degrees, positions and
 * opacities in percent.
 */
public interface IReflection {
    float getStartPosAlpha();

    void setStartPosAlpha(float value);

    float getEndPosAlpha();

    void setEndPosAlpha(float value);

    float getFadeDirection();

    void setFadeDirection(float value);

    float getStartReflectionOpacity();

    void setStartReflectionOpacity(float value);

    float getEndReflectionOpacity();

    void setEndReflectionOpacity(float value);

    double getBlurRadius();

    void setBlurRadius(double value);

    float getDirection();

    void setDirection(float value);

    double getDistance();

    void setDistance(double value);

    byte getRectangleAlign();

    void setRectangleAlign(byte value);

    double getSkewHorizontal();

    void setSkewHorizontal(double value);

    double getSkewVertical();

    void setSkewVertical(double value);

    boolean getRotateShadowWithShape();

    void setRotateShadowWithShape(boolean value);

    double getScaleHorizontal();

    void setScaleHorizontal(double value);

    double getScaleVertical();

    void setScaleVertical(double value);

    IReflectionEffectiveData getEffective();
}
