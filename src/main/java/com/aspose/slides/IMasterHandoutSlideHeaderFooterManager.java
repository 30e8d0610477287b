package com.aspose.slides;

/**
 * Header and footer placeholders of the handout master.
 */
public interface IMasterHandoutSlideHeaderFooterManager
{
}
