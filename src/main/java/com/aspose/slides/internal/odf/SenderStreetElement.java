package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:sender-street element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SenderStreetElement extends VerbatimElement
{
    public SenderStreetElement()
    {
    }

    public SenderStreetElement(XmlReader reader)
    {
        super(reader);
    }
}
