package com.aspose.slides;

/**
 * Marks a RenderGraphics that draws to a printer. Brushes made for such a target keep their own
 * copy of the image pixels, since the printer may draw them after the caller has released the image.
 */
interface PrintGraphics
{
}
