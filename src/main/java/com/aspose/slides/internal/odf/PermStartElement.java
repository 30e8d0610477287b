package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The w:permStart element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PermStartElement extends VerbatimElement
{
    public PermStartElement()
    {
    }

    public PermStartElement(XmlReader reader)
    {
        super(reader);
    }
}
