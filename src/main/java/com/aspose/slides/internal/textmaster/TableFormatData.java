package com.aspose.slides.internal.textmaster;

/**
 * The part of a stored table style that describes the table as a whole. Its body is kept as read and written back
 * unchanged.
 */
public class TableFormatData extends Record {
    public TableFormatData() {
    }
}
