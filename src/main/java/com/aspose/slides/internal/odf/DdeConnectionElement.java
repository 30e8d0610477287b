package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A DDE connection field (text:dde-connection). Only read and written back, it is kept as read (see
 * {@link VerbatimElement}).
 */
public class DdeConnectionElement extends VerbatimElement
{
    public DdeConnectionElement()
    {
    }

    public DdeConnectionElement(XmlReader reader)
    {
        super(reader);
    }
}
