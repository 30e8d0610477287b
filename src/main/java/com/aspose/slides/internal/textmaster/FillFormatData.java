package com.aspose.slides.internal.textmaster;

/**
 * The part of a stored table style that describes the fill. Its body is kept as read and written back
 * unchanged.
 */
public class FillFormatData extends Record {
    public FillFormatData() {
    }
}
