package com.aspose.slides;

/**
 * Header and footer placeholders of a notes or handout master. Missing placeholders are created
 * by the master itself (setPlaceholderText), not copied from another slide.
 */
public abstract class BaseHandoutNotesSlideHeaderFooterManager extends BaseSlideHeaderFooterManager
{
    BaseHandoutNotesSlideHeaderFooterManager(BaseSlide slide)
    {
        super(slide);
    }

    /**
     * Creates the placeholder of the type when the master has none.
     */
    abstract void setPlaceholderText(byte placeholderType);

    @Override
    final void layoutPlaceholder(byte placeholderType)
    {
        setPlaceholderText(placeholderType);
    }
}
