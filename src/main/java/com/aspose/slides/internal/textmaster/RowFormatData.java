package com.aspose.slides.internal.textmaster;

/**
 * The part of a stored table style that describes a row. Its body is kept as read and written back
 * unchanged.
 */
public class RowFormatData extends Record {
    public RowFormatData() {
    }
}
