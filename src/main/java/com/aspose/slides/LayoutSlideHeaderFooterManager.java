package com.aspose.slides;

/**
 * Header and footer placeholders of a layout; missing ones are copied from its master.
 */
public final class LayoutSlideHeaderFooterManager extends BaseSlideHeaderFooterManager
    implements ILayoutSlideHeaderFooterManager
{
    private final LayoutSlide layoutSlide;

    LayoutSlideHeaderFooterManager(LayoutSlide layoutSlide)
    {
        super(layoutSlide);
        this.layoutSlide = layoutSlide;
    }

    @Override
    void layoutPlaceholder(byte placeholderType)
    {
        copyPlaceholderFrom((BaseSlide) this.layoutSlide.getMasterSlide(), placeholderType);
    }
}
