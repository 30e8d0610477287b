package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:page-sequence element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PageSequenceElement extends VerbatimElement
{
    public PageSequenceElement()
    {
    }

    public PageSequenceElement(XmlReader reader)
    {
        super(reader);
    }
}
