package com.aspose.slides;

/**
 * The text formatting of a chart element: its character format and its text block format.
 */
public interface IChartTextFormat {
    IChartPortionFormat getPortionFormat();

    IChartTextBlockFormat getTextBlockFormat();

    /**
     * The format of the text's paragraphs.
     */
    IParagraphFormat getParagraphFormat();
}
