package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The custom show a slide show runs (p:custShow). Only read and written back, it is kept as read
 * (see {@link VerbatimElement}).
 */
public class CustomShow extends VerbatimElement
{
    public CustomShow()
    {
    }

    public CustomShow(XmlReader reader)
    {
        super(reader);
    }
}
