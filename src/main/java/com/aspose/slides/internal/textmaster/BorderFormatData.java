package com.aspose.slides.internal.textmaster;

/**
 * The part of a stored table style that describes the borders. Its body is kept as read and written back
 * unchanged.
 */
public class BorderFormatData extends Record {
    public BorderFormatData() {
    }
}
