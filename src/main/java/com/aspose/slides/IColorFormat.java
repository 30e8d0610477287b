package com.aspose.slides;

/**
 * A color as a format stores it: its kind (RGB, HSL, scheme, preset, system), the value for that
 * kind, and the transforms applied on top. getColor gives the resulting ARGB value.
 */
public interface IColorFormat {
    int getColorType();

    void setColorType(int colorType);

    Integer getColor();

    void setColor(Integer color);

    int getPresetColor();

    void setPresetColor(int color);

    int getSystemColor();

    void setSystemColor(int color);

    int getSchemeColor();

    void setSchemeColor(int color);

    IColorOperationCollection getColorTransform();

    byte getR();

    void setR(byte r);

    byte getG();

    void setG(byte g);

    byte getB();

    void setB(byte b);

    float getFloatR();

    void setFloatR(float f);

    float getFloatG();

    void setFloatG(float f);

    float getFloatB();

    void setFloatB(float f);

    float getHue();

    void setHue(float hue);

    float getSaturation();

    void setSaturation(float sat);

    float getLuminance();

    void setLuminance(float lum);

    void copyFrom(IColorFormat colorSource);
}
