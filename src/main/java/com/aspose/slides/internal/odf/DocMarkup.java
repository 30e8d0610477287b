package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The document markup (docMk) of a custom markup set. Only read and written back, it is kept as
 * read (see {@link VerbatimElement}).
 */
public class DocMarkup extends VerbatimElement
{
    public DocMarkup()
    {
    }

    public DocMarkup(XmlReader reader)
    {
        super(reader);
    }
}
