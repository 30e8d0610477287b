package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A bibliography (text:bibliography). Only read and written back, it is kept as read (see {@link
 * VerbatimElement}).
 */
public class BibliographyElement extends VerbatimElement
{
    public BibliographyElement()
    {
    }

    public BibliographyElement(XmlReader reader)
    {
        super(reader);
    }
}
