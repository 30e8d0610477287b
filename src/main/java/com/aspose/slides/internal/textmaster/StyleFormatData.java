package com.aspose.slides.internal.textmaster;

/**
 * The part of a stored table style that describes the style itself. Its body is kept as read and written back
 * unchanged.
 */
public class StyleFormatData extends Record {
    public StyleFormatData() {
    }
}
