package com.aspose.slides.internal.border;

import com.aspose.slides.internal.properties.BorderCorners;

/** One side of a border: its width, colour and style, and the corners when it is rounded. */
public class BorderInfo {
    public BorderCorners corners;
    private float width;
    private int color;
    private int style;

    public BorderInfo() {
    }

    public BorderInfo(float width, int color, int style, BorderCorners corners) {
        this.width = width;
        this.color = color;
        this.style = style;
        this.corners = corners;
    }

    public final float getWidth() { return width; }
    public final int getColor() { return color; }
    public final int getStyle() { return style; }
}
