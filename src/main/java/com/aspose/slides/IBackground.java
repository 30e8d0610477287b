package com.aspose.slides;

/**
 * The background of a slide, layout, master or notes slide.
 */
public interface IBackground
{
    /**
     * Where the background comes from (a BackgroundType value).
     */
    byte getType();

    void setType(byte value);

    /**
     * The fill of the background when it is the slide's own.
     */
    IFillFormat getFillFormat();

    /**
     * The effects of the background when it is the slide's own.
     */
    IEffectFormat getEffectFormat();

    /**
     * The color that a themed background style is drawn with.
     */
    IColorFormat getStyleColor();

    /**
     * The theme's background style used when the background is themed; 0 means none.
     */
    int getStyleIndex();

    /**
     * The background as it is drawn, after inheritance and theme are resolved.
     */
    IBackgroundEffectiveData getEffective();
}
