package com.aspose.slides.internal.render;

import com.aspose.slides.internal.compositing.BitmapOperation;
import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.elements.BitmapElement;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.Transform;
import com.aspose.slides.internal.context.RenderContext;

/**
 * Collects the destination and source rectangles, flags, palette colour and transform from the
 * element and hands them all to drawElement.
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
        ArgbColor color = fillRectangle.getPalette().getColorSet().getColor();
        Transform matrix = fillRectangle.getStyle().getTransform();
        // When the element has no mask, drawElement receives null instead of the element being
        // skipped.
        drawElement(usage, fillRectangle.getMask() != null ? fillRectangle.getMask().toBitmap(context.getSource()) : null,
                rect.toLong(), sourceRect.toLong(), color.toArgb(), matrix, context);
    }
}
