package com.aspose.slides;

/**
 * Text that can be read as a whole: a text frame or a chart text.
 */
public interface IBaseTextFrame {
    /**
     * Returns the whole text.
     */
    String getText();
}
