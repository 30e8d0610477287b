package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * A brush bound to the device rectangle it is to fill.
 */
public class BrushValue {
    private final Brush brush;
    private RectangleConverter area = new RectangleConverter();

    public BrushValue(Brush brush) {
        this.brush = brush;
    }

    public Brush getValue() {
        return brush;
    }

    public RectangleConverter getArea() {
        return area.copy();
    }

    /** Binds the brush to the rectangle it fills next. */
    public void setValue(RectangleConverter value) {
        area = value == null ? new RectangleConverter() : value.copy();
    }

    /**
     * True when filling with this value leaves the wrapper unchanged: there is no brush, the area
     * is empty, or it lies wholly outside the wrapper's visible clip bounds.
     */
    public boolean matches(ImageWrapper wrapper) {
        if (brush == null || area.getWidth() <= 0 || area.getHeight() <= 0) {
            return true;
        }
        RectangleF visible = wrapper.getVisibleClipBounds();
        return !visible.intersectsWith(area.toRectangleF());
    }
}
