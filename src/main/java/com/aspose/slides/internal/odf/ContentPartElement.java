package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A content part of a group (p:contentPart). Only read and written back, it is kept as read (see
 * {@link VerbatimElement}).
 */
public class ContentPartElement extends VerbatimElement
{
    public ContentPartElement()
    {
    }

    public ContentPartElement(XmlReader reader)
    {
        super(reader);
    }
}
