package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:reference-mark-end element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ReferenceMarkEndElement extends VerbatimElement
{
    public ReferenceMarkEndElement()
    {
    }

    public ReferenceMarkEndElement(XmlReader reader)
    {
        super(reader);
    }
}
