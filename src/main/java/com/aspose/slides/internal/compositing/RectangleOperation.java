/*
 * Base for renderers of shape elements: renderContent casts each element to ShapeInfo for the
 * subclass's processShape, and normalizeRect gives subclasses a rectangle with a non-negative
 * size.
 */
package com.aspose.slides.internal.compositing;

import com.aspose.slides.internal.graphics.RectangleConverter;

public abstract class RectangleOperation extends com.aspose.slides.internal.renderers.ElementRenderer<com.aspose.slides.internal.elements.Element>
{
    protected RectangleOperation(Operation<com.aspose.slides.internal.elements.Element> provider)
    {
        super(provider);
    }

    /**
     * Produce normalized rect.
     *
     * @param x X coord.
     * @param y Y coord.
     * @param w Width.
     * @param h Height.
     * @return Normalized rect.
     */
    protected final com.aspose.slides.internal.graphics.RectangleConverter normalizeRect(int x, int y, int w, int h)
    {
        // A negative width means the rectangle extends left of x, so the origin moves to the far
        // edge; x = 10, w = -4 becomes x = 6, w = 4, covering the same span. A zero width is left
        // as is.
        if (w < 0)
        {
            x += w;
            w = com.aspose.slides.ms.System.MathUtil.abs(w);
        }

        // Same flip on the vertical axis: y = 5, h = -3 becomes y = 2, h = 3.
        if (h < 0)
        {
            y += h;
            h = com.aspose.slides.ms.System.MathUtil.abs(h);
        }

        return new com.aspose.slides.internal.graphics.RectangleConverter(x, y, w, h);
    }

    protected abstract void processShape(com.aspose.slides.internal.elements.ShapeInfo shape, com.aspose.slides.internal.context.RenderContext renderContext);

    @Override
    public void renderContent(com.aspose.slides.internal.elements.Element element, com.aspose.slides.internal.context.RenderContext renderContext)
    {
        // An element that is not a ShapeInfo throws ClassCastException here.
        processShape((com.aspose.slides.internal.elements.ShapeInfo) element, renderContext);
    }
}
