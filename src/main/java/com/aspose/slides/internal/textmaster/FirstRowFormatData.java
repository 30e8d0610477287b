package com.aspose.slides.internal.textmaster;

/**
 * The part of a stored table style that describes the first row. Its body is kept as read and written back
 * unchanged.
 */
public class FirstRowFormatData extends Record {
    public FirstRowFormatData() {
    }
}
