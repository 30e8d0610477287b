package com.aspose.slides;

/**
 * The style of a shape: which of the theme's line, fill and effect styles and which font
 * collection (major or minor) it uses, each with the color that replaces the style's placeholder
 * color.
 */
public interface IShapeStyle {
    IColorFormat getLineColor();

    int getLineStyleIndex();

    void setLineStyleIndex(int value);

    IColorFormat getFillColor();

    short getFillStyleIndex();

    void setFillStyleIndex(short value);

    IColorFormat getEffectColor();

    int getEffectStyleIndex();

    void setEffectStyleIndex(int value);

    IColorFormat getFontColor();

    byte getFontCollectionIndex();

    void setFontCollectionIndex(byte value);
}
