package com.aspose.slides;

/**
 * A chart element whose position and size can be set, in fractions of the chart area.
 */
public interface ILayoutable
{
    float getX();

    void setX(float value);

    float getY();

    void setY(float value);

    float getWidth();

    void setWidth(float value);

    float getHeight();

    void setHeight(float value);

    /**
     * X plus width.
     */
    float getRight();

    /**
     * Y plus height.
     */
    float getBottom();
}
