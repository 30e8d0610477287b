/*
 * Adds a missing header, footer, date or slide number placeholder to a handout master slide,
 * chosen by type code and given a fixed shape name.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

/**  Represents MasterHandoutSlide header and footer manager. */
public class MasterHandoutSlideHeaderFooterManager extends BaseHandoutNotesSlideHeaderFooterManager
		implements IMasterHandoutSlideHeaderFooterManager
{
    private final MasterHandoutSlide slide;

    MasterHandoutSlideHeaderFooterManager(MasterHandoutSlide slide)
    {
        super(slide);
        this.slide = slide;
    }

    @Override
    void setPlaceholderText(byte placeholderType)
    {
        // Returns early when the placeholder exists, so repeated calls never add a duplicate.
        if (hasPlaceholder(placeholderType))
            return;
        switch (placeholderType)
        {
            case 4:
                PlaceholderFactory.addDatePlaceholder(slide, "Date Placeholder 2");
                break;
            case 6:
                PlaceholderFactory.addFooterPlaceholder(slide, "Footer Placeholder 3");
                break;
            case 7:
                PlaceholderFactory.addHeaderPlaceholder(slide, "Header Placeholder 1");
                break;
            case 5:
                PlaceholderFactory.addSlideNumberPlaceholder(slide, "Slide Number Placeholder 4");
                break;
            default:
                // Codes other than 4, 5, 6 and 7 are rejected.
                throw new ArgumentOutOfRangeException("placeholderType");
        }
    }
}
