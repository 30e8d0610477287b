package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:reference-mark-start element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ReferenceMarkStartElement extends VerbatimElement
{
    public ReferenceMarkStartElement()
    {
    }

    public ReferenceMarkStartElement(XmlReader reader)
    {
        super(reader);
    }
}
