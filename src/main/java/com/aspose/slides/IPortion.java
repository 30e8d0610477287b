package com.aspose.slides;

/**
 * A run of text with one formatting inside a paragraph.
 */
public interface IPortion extends ISlideComponent {
    String getText();

    void setText(String value);

    /**
     * Returns the formatting of the run as set on the run itself.
     */
    IPortionFormat getPortionFormat();

    /**
     * Returns the field the run holds, or null for plain text.
     */
    IField getField();
}
