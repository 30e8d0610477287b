package com.aspose.slides.internal.render;

import com.aspose.slides.internal.compositing.BitmapOperation;
import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.elements.BitmapElement;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.context.RenderContext;

/**
 * Collects the destination and source rectangles, raster operation, background colour and
 * transform from the element and hands them all to drawElement.
 */
public class BitmapRenderer extends BitmapOperation {
    public BitmapRenderer(Operation op) {
        super(op);
    }

    @Override
    protected void processVisual(BitmapElement fillRectangle, RenderContext context) {
        RectangleConverter rect = new RectangleConverter(fillRectangle.getX(), fillRectangle.getY(), fillRectangle.getWidth(), fillRectangle.getHeight());
        RectangleConverter sourceRect = new RectangleConverter(fillRectangle.getSrcX(), fillRectangle.getSrcY(), fillRectangle.getSrcWidth(), fillRectangle.getSrcHeight());
        long usage = fillRectangle.getFlags();
        ArgbColor color = fillRectangle.getBackgroundColor();
        Matrix matrix = fillRectangle.getTransform();
        // When the element has no bitmap, drawElement receives null instead of the element being
        // skipped: operations that use only the brush still draw.
        drawElement(usage, fillRectangle.getMask() != null ? toBitmap(fillRectangle.getMask()) : null,
                sourceRect, rect, color, matrix, context);
    }
}
