package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:toc-mark-end element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TocMarkEndElement extends VerbatimElement
{
    public TocMarkEndElement()
    {
    }

    public TocMarkEndElement(XmlReader reader)
    {
        super(reader);
    }
}
