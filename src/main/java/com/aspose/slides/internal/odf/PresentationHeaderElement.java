package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The presentation:header element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PresentationHeaderElement extends VerbatimElement
{
    public PresentationHeaderElement()
    {
    }

    public PresentationHeaderElement(XmlReader reader)
    {
        super(reader);
    }
}
