package com.aspose.slides;

/**
 * Effective formatting of a paragraph: depth, alignment, margins, indent, spacing, line breaking
 * rules, direction, tabs, bullet and the default formatting of its portions.
 */
public interface IParagraphFormatEffectiveData {
    short getDepth();

    IBulletFormatEffectiveData getBullet();

    int getAlignment();

    float getSpaceWithin();

    float getSpaceBefore();

    float getSpaceAfter();

    boolean getEastAsianLineBreak();

    boolean getRightToLeft();

    boolean getLatinLineBreak();

    boolean getHangingPunctuation();

    float getMarginLeft();

    float getMarginRight();

    float getIndent();

    float getDefaultTabSize();

    ITabEffectiveData[] getTabs();

    int getFontAlignment();

    IPortionFormatEffectiveData getDefaultPortionFormat();
}
