package com.aspose.slides;

/**
 * A chart element whose text can be replaced by a text frame of its own.
 */
public interface IOverridableText {
    /**
     * The chart the element belongs to.
     */
    IChart getChart();

    /**
     * The text frame that replaces the element's text, or null.
     */
    ITextFrame getTextFrameForOverriding();

    /**
     * Creates the replacing text frame with the given text, or sets the text of the existing one.
     */
    ITextFrame addTextFrameForOverriding(String text);

    /**
     * The text format of the element, used while no text frame replaces its text.
     */
    IChartTextFormat getTextFormat();
}
