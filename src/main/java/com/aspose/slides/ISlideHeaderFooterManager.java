package com.aspose.slides;

/**
 * Header and footer placeholders of a slide.
 */
public interface ISlideHeaderFooterManager
{
}
