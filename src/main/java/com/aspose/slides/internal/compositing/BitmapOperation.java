package com.aspose.slides.internal.compositing;

/**
 * Base renderer for Visual elements; renderContent hands every element it receives to
 * processVisual.
 */
public abstract class BitmapOperation extends com.aspose.slides.internal.renderers.ElementRenderer
{
    protected BitmapOperation(com.aspose.slides.internal.compositing.Operation provider)
    {
        super(provider);
    }

    protected abstract void processVisual(com.aspose.slides.internal.elements.Visual visual, com.aspose.slides.internal.context.RenderContext renderContext);

    @Override
    public void renderContent(com.aspose.slides.internal.elements.Element element, com.aspose.slides.internal.context.RenderContext renderContext)
    {
        // The cast throws ClassCastException for any element that is not a Visual.
        processVisual((com.aspose.slides.internal.elements.Visual) element, renderContext);
    }
}
