package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The presentation:footer element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PresentationFooterElement extends VerbatimElement
{
    public PresentationFooterElement()
    {
    }

    public PresentationFooterElement(XmlReader reader)
    {
        super(reader);
    }
}
