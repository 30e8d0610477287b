package com.aspose.slides;

/**
 * Effective values of a reflection: its start and end opacity and positions, fade direction,
 * blur, offset, alignment, scale and skew, and whether it rotates with the shape.
 */
public interface IReflectionEffectiveData extends IEffectEffectiveData {
    float getStartPosAlpha();

    float getEndPosAlpha();

    float getFadeDirection();

    float getStartReflectionOpacity();

    float getEndReflectionOpacity();

    double getBlurRadius();

    float getDirection();

    double getDistance();

    byte getRectangleAlign();

    double getSkewHorizontal();

    double getSkewVertical();

    boolean getRotateShadowWithShape();

    double getScaleHorizontal();

    double getScaleVertical();
}
