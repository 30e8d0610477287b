package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:reference-ref element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ReferenceRefElement extends VerbatimElement
{
    public ReferenceRefElement()
    {
    }

    public ReferenceRefElement(XmlReader reader)
    {
        super(reader);
    }
}
