package com.aspose.slides;

/**
 * Header and footer placeholders across the presentation's slides. When a slide changes its
 * layout, its header and footer placeholders are from then on taken from the new layout.
 */
final class PresentationHeaderFooterManager
{
    PresentationHeaderFooterManager()
    {
    }

    /**
     * Attaches the slide's header and footer manager to the layout the slide now has.
     */
    final void applyToSlide(Slide slide, LayoutSlide layout)
    {
        slide.getSlideHeaderFooterManager().attachLayout(layout);
    }
}
