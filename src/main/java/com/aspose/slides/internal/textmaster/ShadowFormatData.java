package com.aspose.slides.internal.textmaster;

/**
 * The part of a stored table style that describes the shadow. Its body is kept as read and written back
 * unchanged.
 */
public class ShadowFormatData extends Record {
    public ShadowFormatData() {
    }
}
