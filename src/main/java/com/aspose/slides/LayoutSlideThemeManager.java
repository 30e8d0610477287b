package com.aspose.slides;

/**
 * The theme manager of a layout slide; its theme is based on its master's.
 */
class LayoutSlideThemeManager extends BaseOverrideThemeManager
{
    LayoutSlideThemeManager(LayoutSlide layoutSlide)
    {
        super(layoutSlide);
    }
}
