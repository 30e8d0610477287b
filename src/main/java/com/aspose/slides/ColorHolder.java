package com.aspose.slides;

/**
 * Holds one colour that belongs to a presentation but to no slide, theme or text style. The
 * colour's parent chain ends here, so its parent holder is null and ColorResolver takes such a
 * colour from its base format or the slide instead of from a holder.
 */
class ColorHolder implements IParentComponent, IPresentationComponent
{
    private final IPresentation presentation;
    private final ColorFormat color;

    ColorHolder(IPresentation presentation)
    {
        this.presentation = presentation;
        this.color = new ColorFormat(this);
    }

    final ColorFormat getColor()
    {
        return this.color;
    }

    @Override
    public final IPresentation getPresentation()
    {
        return this.presentation;
    }

    /**
     * The presentation, when it is a component parent itself.
     */
    @Override
    public final IParentComponent getParent_Immediate()
    {
        return this.presentation instanceof IParentComponent ? (IParentComponent)this.presentation : null;
    }
}
