package com.aspose.slides;

/**
 * The text of one slide, gathered from the slide itself, its master, its layout and its notes.
 */
public interface ISlideText {
    /**
     * Returns the text of the slide's own shapes.
     */
    String getText();

    /**
     * Returns the text of the master slide's shapes.
     */
    String getMasterText();

    /**
     * Returns the text of the layout slide's shapes.
     */
    String getLayoutText();

    /**
     * Returns the text of the notes slide.
     */
    String getNotesText();
}
