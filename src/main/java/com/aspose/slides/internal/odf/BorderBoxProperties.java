package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties of a bordered box (m:borderBoxPr). Only read and written back, it is kept as read (see
 * {@link VerbatimElement}).
 */
public class BorderBoxProperties extends VerbatimElement
{
    public BorderBoxProperties()
    {
    }

    public BorderBoxProperties(XmlReader reader)
    {
        super(reader);
    }
}
