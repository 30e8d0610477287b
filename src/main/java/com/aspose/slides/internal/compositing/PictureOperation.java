package com.aspose.slides.internal.compositing;

/**
 * Base renderer for Picture elements; the cast in renderContent throws ClassCastException for any
 * other element.
 */
public abstract class PictureOperation extends com.aspose.slides.internal.renderers.ElementRenderer
{
    protected PictureOperation(com.aspose.slides.internal.compositing.Operation provider)
    {
        super(provider);
    }

    protected abstract void processPicture(com.aspose.slides.internal.elements.Picture picture, com.aspose.slides.internal.context.RenderContext renderContext);

    @Override
    public void renderContent(com.aspose.slides.internal.elements.Element element, com.aspose.slides.internal.context.RenderContext renderContext)
    {
        processPicture((com.aspose.slides.internal.elements.Picture) element, renderContext);
    }
}
