package com.aspose.slides;

/**
 * The formatting of a paragraph: depth, alignment, margins, indent, spacing, bullet and the
 * default formatting of its portions. getEffective gives the formatting after inheritance.
 */
public interface IParagraphFormat {
    short getDepth();

    void setDepth(short value);

    int getAlignment();

    void setAlignment(int value);

    int getFontAlignment();

    void setFontAlignment(int value);

    float getMarginLeft();

    void setMarginLeft(float value);

    float getMarginRight();

    void setMarginRight(float value);

    float getIndent();

    void setIndent(float value);

    float getSpaceWithin();

    void setSpaceWithin(float value);

    float getSpaceBefore();

    void setSpaceBefore(float value);

    float getSpaceAfter();

    void setSpaceAfter(float value);

    IBulletFormat getBullet();

    IPortionFormat getDefaultPortionFormat();

    IParagraphFormatEffectiveData getEffective();
}
