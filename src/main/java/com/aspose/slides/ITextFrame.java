package com.aspose.slides;

/**
 * The text of a shape: its paragraphs and the formatting of the text frame.
 */
public interface ITextFrame extends ISlideComponent, IBaseTextFrame {
    IParagraphCollection getParagraphs();

    /**
     * Returns the text of all paragraphs.
     */
    String getText();

    void setText(String value);

    ITextFrameFormat getTextFrameFormat();
}
