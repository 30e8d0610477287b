package com.aspose.slides.internal.textmaster;

/**
 * The part of a stored table style that describes the parent style. Its body is kept as read and written back
 * unchanged.
 */
public class ParentFormatData extends Record {
    public ParentFormatData() {
    }
}
