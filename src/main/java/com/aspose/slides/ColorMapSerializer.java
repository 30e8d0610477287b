package com.aspose.slides;

import com.aspose.slides.internal.ooxml.HeaderFooterElement;

/**
 * Reads and writes the header and footer flags of a master or layout (its p:hf element): whether
 * the slide number, header, footer and date-time placeholders are shown.
 */
class ColorMapSerializer
{
    static void readColorMap(FormatDefaults defaults, HeaderFooterElement element)
    {
        defaults.setSlideNumber(element.isSlideNumber());
        defaults.setHeader(element.isHeader());
        defaults.setFooter(element.isFooter());
        defaults.setDateTime(element.isDateTime());
    }

    static void writeColorMap(FormatDefaults defaults, HeaderFooterElement element)
    {
        element.setSlideNumber(defaults.isSlideNumber());
        element.setHeader(defaults.isHeader());
        element.setFooter(defaults.isFooter());
        element.setDateTime(defaults.isDateTime());
    }
}
