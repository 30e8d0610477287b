package com.aspose.slides.internal.textmaster;

/**
 * The part of a stored table style that describes a cell. Its body is kept as read and written back
 * unchanged.
 */
public class CellFormatData extends Record {
    public CellFormatData() {
    }
}
