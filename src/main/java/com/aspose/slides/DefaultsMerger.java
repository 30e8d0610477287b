package com.aspose.slides;

import com.aspose.slides.internal.ooxml.HeaderFooterElement;

/**
 * Takes the header and footer flags read from a layout's p:hf element into the layout's own
 * defaults, keeping the defaults object the state already holds.
 */
final class DefaultsMerger
{
    private DefaultsMerger()
    {
    }

    static void merge(FormatDefaults defaults, HeaderFooterElement element)
    {
        defaults.setSlideNumber(element.isSlideNumber());
        defaults.setHeader(element.isHeader());
        defaults.setFooter(element.isFooter());
        defaults.setDateTime(element.isDateTime());
    }
}
