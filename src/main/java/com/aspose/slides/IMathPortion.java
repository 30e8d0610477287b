package com.aspose.slides;

/**
 * A portion of text that holds math: its content is a math paragraph.
 */
public interface IMathPortion {
    IMathParagraph getMathParagraph();
}
