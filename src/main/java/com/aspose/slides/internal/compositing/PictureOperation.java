/*
 * Base for renderers of picture elements: the inherited renderContent casts each element to
 * PictureElement and forwards it with the render context to the subclass's processPicture.
 */
package com.aspose.slides.internal.compositing;

public abstract class PictureOperation extends com.aspose.slides.internal.renderers.ElementRenderer<com.aspose.slides.internal.elements.Element>
{
    protected PictureOperation(Operation<com.aspose.slides.internal.elements.Element> provider)
    {
        super(provider);
    }

    protected abstract void processPicture(com.aspose.slides.internal.elements.PictureElement picture, com.aspose.slides.internal.context.RenderContext renderContext);

    @Override
    public void renderContent(com.aspose.slides.internal.elements.Element element, com.aspose.slides.internal.context.RenderContext renderContext)
    {
        // An element of another type throws ClassCastException here.
        processPicture((com.aspose.slides.internal.elements.PictureElement) element, renderContext);
    }
}
