package com.aspose.slides;

/**
 * The bullet of a paragraph: its type (none, symbol, numbered, picture), the symbol and its font,
 * the numbering style and start, the picture, the bullet's size, color and fill, and whether the
 * color and font are set on the bullet itself (NullableBool values). getEffective gives the bullet
 * after inheritance.
 */
public interface IBulletFormat {
    byte getType();

    void setType(byte value);

    char getChar();

    void setChar(char value);

    IFontData getFont();

    void setFont(IFontData value);

    float getHeight();

    void setHeight(float value);

    byte getNumberedBulletStyle();

    void setNumberedBulletStyle(byte value);

    short getNumberedBulletStartWith();

    byte isBulletHardFont();

    void setBulletHardFont(byte value);

    byte isBulletHardColor();

    void setBulletHardColor(byte value);

    IColorFormat getColor();

    IFillFormat getFillFormat();

    ISlidesPicture getPicture();

    IBulletFormatEffectiveData getEffective();
}
