/*
 * Base for renderers of path elements: the inherited renderContent casts each element to PathInfo
 * and forwards it with the render context to the subclass's processPath.
 */
package com.aspose.slides.internal.compositing;

public abstract class PathOperation extends com.aspose.slides.internal.renderers.ElementRenderer<com.aspose.slides.internal.elements.Element>
{
    protected PathOperation(Operation<com.aspose.slides.internal.elements.Element> provider)
    {
        super(provider);
    }

    protected abstract void processPath(com.aspose.slides.internal.elements.PathInfo path, com.aspose.slides.internal.context.RenderContext renderContext);

    @Override
    public void renderContent(com.aspose.slides.internal.elements.Element element, com.aspose.slides.internal.context.RenderContext renderContext)
    {
        // An element of another type throws ClassCastException here.
        processPath((com.aspose.slides.internal.elements.PathInfo) element, renderContext);
    }
}
