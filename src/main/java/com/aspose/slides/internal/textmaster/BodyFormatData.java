package com.aspose.slides.internal.textmaster;

/**
 * The part of a stored table style that describes the body rows. Its body is kept as read and written back
 * unchanged.
 */
public class BodyFormatData extends Record {
    public BodyFormatData() {
    }
}
