package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:page-number element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PageNumberElement extends VerbatimElement
{
    public PageNumberElement()
    {
    }

    public PageNumberElement(XmlReader reader)
    {
        super(reader);
    }
}
