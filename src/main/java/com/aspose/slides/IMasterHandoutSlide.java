package com.aspose.slides;

/**
 * The handout master of a presentation.
 */
public interface IMasterHandoutSlide extends IBaseSlide
{
    /**
     * The header and footer placeholders of the handout master.
     */
    IMasterHandoutSlideHeaderFooterManager getHeaderFooterManager();

    IMasterThemeManager getThemeManager();
}
