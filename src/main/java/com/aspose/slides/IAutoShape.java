package com.aspose.slides;

/**
 * A shape of a preset or custom geometry that can hold text.
 */
public interface IAutoShape extends IGeometryShape {
    /**
     * Returns the text of the shape, or null when it has none.
     */
    ITextFrame getTextFrame();

    /**
     * Gives the shape a text frame holding the text and returns it.
     */
    ITextFrame addTextFrame(String text);

    /**
     * Returns whether the shape is filled with the slide's background.
     */
    boolean getUseBackgroundFill();

    void setUseBackgroundFill(boolean value);

    IAutoShapeLock getAutoShapeLock();
}
