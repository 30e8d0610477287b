package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.graphics.RectangleConverter;

/**
 * The frame of a metafile text record: the rectangle the text is clipped to or that is filled
 * with the background colour behind it, in logical units.
 */
public class TextFrame {
    private RectangleConverter bounds;

    public TextFrame() {
        this(RectangleConverter.EMPTY);
    }

    public TextFrame(RectangleConverter bounds) {
        this.bounds = bounds == null ? new RectangleConverter() : bounds.clone();
    }

    /** The frame from its edges, as records store it (left, top, right, bottom). */
    public static TextFrame fromLTRB(int left, int top, int right, int bottom) {
        return new TextFrame(RectangleConverter.fromLTRB(left, top, right, bottom));
    }

    /** The rectangle; callers copy it before changing it. */
    public RectangleConverter getBounds() {
        return bounds;
    }

    public void setBounds(RectangleConverter value) {
        bounds = value == null ? new RectangleConverter() : value.clone();
    }
}
