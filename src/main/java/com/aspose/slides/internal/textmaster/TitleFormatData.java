package com.aspose.slides.internal.textmaster;

/**
 * The part of a stored table style that describes the title row. Its body is kept as read and written back
 * unchanged.
 */
public class TitleFormatData extends Record {
    public TitleFormatData() {
    }
}
