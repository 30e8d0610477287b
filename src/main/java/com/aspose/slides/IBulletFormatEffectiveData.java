package com.aspose.slides;

/**
 * Effective bullet of a paragraph: its type (none, symbol, numbered, picture), the symbol and its
 * font, the numbering style and start, the picture, the bullet's size, color and fill, and whether
 * the color and font are set on the bullet itself rather than taken from the text.
 */
public interface IBulletFormatEffectiveData {
    byte getType();

    char getChar();

    IFontData getFont();

    float getHeight();

    short getNumberedBulletStartWith();

    byte getNumberedBulletStyle();

    boolean isBulletHardColor();

    boolean isBulletHardFont();

    IPictureEffectiveData getPicture();

    IFillFormatEffectiveData getFillFormat();

    Integer getColor();

    /** The text shown for the bullet: the symbol, or the number in the numbering style. */
    String getActualBulletValue();
}
