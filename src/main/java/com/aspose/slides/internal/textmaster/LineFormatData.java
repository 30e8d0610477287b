package com.aspose.slides.internal.textmaster;

/**
 * The part of a stored table style that describes the lines. Its body is kept as read and written back
 * unchanged.
 */
public class LineFormatData extends Record {
    public LineFormatData() {
    }
}
