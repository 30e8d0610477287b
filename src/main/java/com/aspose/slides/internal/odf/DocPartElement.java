package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The document part of a content control (w:docPart). Only read and written back, it is kept as
 * read (see {@link VerbatimElement}).
 */
public class DocPartElement extends VerbatimElement
{
    public DocPartElement()
    {
    }

    public DocPartElement(XmlReader reader)
    {
        super(reader);
    }
}
