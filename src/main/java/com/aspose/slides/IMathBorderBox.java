/*
 * Declares a border box around one base element, with eight boolean getter and setter pairs: four
 * hide the sides and four draw strikethrough lines.
 */
package com.aspose.slides;

/**
 * A border drawn around an element, each side hidable, with optional strikethrough lines.
 */
public interface IMathBorderBox extends IMathElement {
    IMathElement getBase();

    /**
     * Hide flags run top, bottom, left, right, the order of the first four parameters of
     * IMathElement.toBorderBox.
     */
    boolean getHideTop();

    void setHideTop(boolean value);

    boolean getHideBottom();

    void setHideBottom(boolean value);

    boolean getHideLeft();

    void setHideLeft(boolean value);

    boolean getHideRight();

    void setHideRight(boolean value);

    /**
     * Strikethrough flags likewise follow the order of its last four parameters.
     */
    boolean getStrikethroughHorizontal();

    void setStrikethroughHorizontal(boolean value);

    boolean getStrikethroughVertical();

    void setStrikethroughVertical(boolean value);

    boolean getStrikethroughBottomLeftToTopRight();

    void setStrikethroughBottomLeftToTopRight(boolean value);

    boolean getStrikethroughTopLeftToBottomRight();

    void setStrikethroughTopLeftToBottomRight(boolean value);
}
