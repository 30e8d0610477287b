package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The start of a custom XML markup range (w:customXmlInsRangeStart and the like). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class CustomXmlRangeStartElement extends VerbatimElement
{
    public CustomXmlRangeStartElement()
    {
    }

    public CustomXmlRangeStartElement(XmlReader reader)
    {
        super(reader);
    }
}
