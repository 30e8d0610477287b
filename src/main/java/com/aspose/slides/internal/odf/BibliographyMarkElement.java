package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A bibliography mark (text:bibliography-mark). Only read and written back, it is kept as read (see
 * {@link VerbatimElement}).
 */
public class BibliographyMarkElement extends VerbatimElement
{
    public BibliographyMarkElement()
    {
    }

    public BibliographyMarkElement(XmlReader reader)
    {
        super(reader);
    }
}
