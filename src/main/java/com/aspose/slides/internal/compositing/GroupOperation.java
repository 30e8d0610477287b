package com.aspose.slides.internal.compositing;

/**
 * Represents group element renderer.
 */
public abstract class GroupOperation extends com.aspose.slides.internal.renderers.ElementRenderer<com.aspose.slides.internal.elements.Element>
{
    protected GroupOperation(Operation<com.aspose.slides.internal.elements.Element> provider)
    {
        super(provider);
    }

    /**
     * Renders a group to the specified context.
     *
     * @param group Group to process to.
     * @param renderContext Render context.
     */
    protected abstract void processGroup(com.aspose.slides.internal.elements.GroupInfo group, com.aspose.slides.internal.context.RenderContext renderContext);

    /**
     * The cast throws ClassCastException for any element that is not a Group.
     */
    @Override
    public void renderContent(com.aspose.slides.internal.elements.Element element, com.aspose.slides.internal.context.RenderContext renderContext)
    {
        // Every element given to this renderer is treated as a group and rendered through
        // processGroup.
        processGroup((com.aspose.slides.internal.elements.GroupInfo) element, renderContext);
    }
}
