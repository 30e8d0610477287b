package com.aspose.slides;

/**
 * A picture fill: the picture, how it fills the area (tiled or stretched), the resolution it is
 * drawn at (0 for the picture's own), its crop and its stretch offsets, each in percent of the
 * picture or the area.
 */
public interface IPictureFillFormat extends IFillParamSource {
    ISlidesPicture getPicture();

    int getPictureFillMode();

    void setPictureFillMode(int value);

    int getDpi();

    void setDpi(int dpi);

    float getCropLeft();

    void setCropLeft(float value);

    float getCropTop();

    void setCropTop(float value);

    float getCropRight();

    void setCropRight(float value);

    float getCropBottom();

    void setCropBottom(float value);

    float getStretchOffsetLeft();

    void setStretchOffsetLeft(float value);

    float getStretchOffsetTop();

    void setStretchOffsetTop(float value);

    float getStretchOffsetRight();

    void setStretchOffsetRight(float value);

    float getStretchOffsetBottom();

    void setStretchOffsetBottom(float value);
}
