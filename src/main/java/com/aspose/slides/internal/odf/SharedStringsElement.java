package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The web publish objects of a workbook (webPublishObjects). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SharedStringsElement extends VerbatimElement
{
    public SharedStringsElement()
    {
    }

    public SharedStringsElement(XmlReader reader)
    {
        super(reader);
    }
}
