package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The bibliography source of a section (text:bibliography-source). Only read and written back, it
 * is kept as read (see {@link VerbatimElement}).
 */
public class BibliographySourceElement extends VerbatimElement
{
    public BibliographySourceElement()
    {
    }

    public BibliographySourceElement(XmlReader reader)
    {
        super(reader);
    }
}
