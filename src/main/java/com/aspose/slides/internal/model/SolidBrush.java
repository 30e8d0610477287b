/*
 * Brush whose single colour is fixed at construction and stored as given.
 */
package com.aspose.slides.internal.model;

/** A fill of one colour. */
public class SolidBrush implements IBrush {
    private final ColorF color;

    public SolidBrush(ColorF color) {
        this.color = color;
    }

    public ColorF getColor() {
        return color;
    }
}
