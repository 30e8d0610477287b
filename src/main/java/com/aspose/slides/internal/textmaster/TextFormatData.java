package com.aspose.slides.internal.textmaster;

/**
 * The part of a stored table style that describes the text. Its body is kept as read and written back
 * unchanged.
 */
public class TextFormatData extends Record {
    public TextFormatData() {
    }
}
