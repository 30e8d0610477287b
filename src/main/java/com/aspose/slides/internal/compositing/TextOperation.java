package com.aspose.slides.internal.compositing;

/**
 * Base renderer for Text elements; renderContent hands every element it receives to processText.
 */
public abstract class TextOperation extends com.aspose.slides.internal.renderers.ElementRenderer
{
    protected TextOperation(com.aspose.slides.internal.compositing.Operation provider)
    {
        super(provider);
    }

    protected abstract void processText(com.aspose.slides.internal.elements.Text text, com.aspose.slides.internal.context.RenderContext renderContext);

    @Override
    public void renderContent(com.aspose.slides.internal.elements.Element element, com.aspose.slides.internal.context.RenderContext renderContext)
    {
        // The cast throws ClassCastException for any element that is not a Text.
        processText((com.aspose.slides.internal.elements.Text) element, renderContext);
    }
}
