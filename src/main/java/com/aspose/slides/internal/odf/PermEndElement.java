package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The w:permEnd element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PermEndElement extends VerbatimElement
{
    public PermEndElement()
    {
    }

    public PermEndElement(XmlReader reader)
    {
        super(reader);
    }
}
