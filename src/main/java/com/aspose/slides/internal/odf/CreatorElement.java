package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The creator of a document or annotation (dc:creator). Only read and written back, it is kept as
 * read (see {@link VerbatimElement}).
 */
public class CreatorElement extends VerbatimElement
{
    public CreatorElement()
    {
    }

    public CreatorElement(XmlReader reader)
    {
        super(reader);
    }
}
