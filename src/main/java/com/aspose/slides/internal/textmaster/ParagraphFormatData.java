package com.aspose.slides.internal.textmaster;

/**
 * The part of a stored table style that describes the paragraphs. Its body is kept as read and written back
 * unchanged.
 */
public class ParagraphFormatData extends Record {
    public ParagraphFormatData() {
    }
}
