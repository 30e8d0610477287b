package com.aspose.slides;

/**
 * Header and footer placeholders of a slide; missing ones are copied from the layout the manager
 * is attached to.
 */
public final class SlideHeaderFooterManager extends BaseSlideHeaderFooterManager
    implements ISlideHeaderFooterManager
{
    private final Slide slide;
    private LayoutSlide layout;

    SlideHeaderFooterManager(Slide slide)
    {
        super(slide);
        this.slide = slide;
        this.layout = slide.getLayoutSlideField();
    }

    /**
     * Placeholders added from now on are copied from this layout.
     */
    final void attachLayout(LayoutSlide layout)
    {
        this.layout = layout;
    }

    /**
     * Takes the slide's current layout as the source of the placeholders again.
     */
    final void applyDefaults()
    {
        this.layout = this.slide.getLayoutSlideField();
    }

    @Override
    void layoutPlaceholder(byte placeholderType)
    {
        copyPlaceholderFrom(this.layout, placeholderType);
    }
}
