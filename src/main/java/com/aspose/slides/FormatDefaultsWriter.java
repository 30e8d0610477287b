package com.aspose.slides;

import com.aspose.slides.internal.ooxml.HeaderFooterElement;

/** Writes the header and footer flags of a layout into its p:hf element (see ColorMapSerializer). */
class FormatDefaultsWriter
{
    static void write(FormatDefaults defaults, HeaderFooterElement element)
    {
        ColorMapSerializer.writeColorMap(defaults, element);
    }
}
