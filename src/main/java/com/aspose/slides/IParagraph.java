package com.aspose.slides;

/**
 * A paragraph of a text frame: its runs of text and its paragraph formatting.
 */
public interface IParagraph extends ISlideComponent {
    /**
     * Returns the text of all runs of the paragraph.
     */
    String getText();

    void setText(String value);

    IPortionCollection getPortions();

    /**
     * Returns the formatting of the paragraph as set on the paragraph itself.
     */
    IParagraphFormat getParagraphFormat();
}
