package com.aspose.slides;

/**
 * Header and footer placeholders of a layout slide.
 */
public interface ILayoutSlideHeaderFooterManager
{
}
