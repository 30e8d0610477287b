package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The end of a custom XML markup range (w:customXmlInsRangeEnd and the like). Only read and written
 * back, it is kept as read (see {@link VerbatimElement}).
 */
public class CustomXmlRangeEndElement extends VerbatimElement
{
    public CustomXmlRangeEndElement()
    {
    }

    public CustomXmlRangeEndElement(XmlReader reader)
    {
        super(reader);
    }
}
