package com.aspose.slides;

/**
 * The theme manager of a slide, notes slide or notes master.
 */
class SlideThemeManager extends BaseOverrideThemeManager
{
    SlideThemeManager(BaseSlide ownerSlide)
    {
        super(ownerSlide);
    }
}
