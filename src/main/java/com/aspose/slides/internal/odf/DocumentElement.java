package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An embedded office document (office:document). Only read and written back, it is kept as read
 * (see {@link VerbatimElement}).
 */
public class DocumentElement extends VerbatimElement
{
    public DocumentElement()
    {
    }

    public DocumentElement(XmlReader reader)
    {
        super(reader);
    }
}
