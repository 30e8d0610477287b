/*
 * Base for renderers of text elements: the inherited renderContent casts each element to TextInfo
 * and forwards it with the render context to the subclass's processText.
 */
package com.aspose.slides.internal.compositing;

public abstract class TextOperation extends com.aspose.slides.internal.renderers.ElementRenderer<com.aspose.slides.internal.elements.Element>
{
    protected TextOperation(Operation<com.aspose.slides.internal.elements.Element> provider)
    {
        super(provider);
    }

    protected abstract void processText(com.aspose.slides.internal.elements.TextInfo text, com.aspose.slides.internal.context.RenderContext renderContext);

    @Override
    public void renderContent(com.aspose.slides.internal.elements.Element element, com.aspose.slides.internal.context.RenderContext renderContext)
    {
        // An element of another type throws ClassCastException here.
        processText((com.aspose.slides.internal.elements.TextInfo) element, renderContext);
    }
}
