package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:sld (in a custom markup set) element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SlideMarkup extends VerbatimElement
{
    public SlideMarkup()
    {
    }

    public SlideMarkup(XmlReader reader)
    {
        super(reader);
    }
}
