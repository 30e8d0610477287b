/*
 * Base for renderers of bitmap elements: the inherited renderContent casts each element to
 * BitmapElement and passes it, with the render context, to the subclass's processVisual.
 */
package com.aspose.slides.internal.compositing;

public abstract class BitmapOperation extends com.aspose.slides.internal.renderers.ElementRenderer<com.aspose.slides.internal.elements.Element>
{
    protected BitmapOperation(Operation<com.aspose.slides.internal.elements.Element> provider)
    {
        super(provider);
    }

    protected abstract void processVisual(com.aspose.slides.internal.elements.BitmapElement visual, com.aspose.slides.internal.context.RenderContext renderContext);

    @Override
    public void renderContent(com.aspose.slides.internal.elements.Element element, com.aspose.slides.internal.context.RenderContext renderContext)
    {
        // Any element that is not a BitmapElement fails this cast with ClassCastException.
        processVisual((com.aspose.slides.internal.elements.BitmapElement) element, renderContext);
    }
}
