package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:page-count element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PageCountElement extends VerbatimElement
{
    public PageCountElement()
    {
    }

    public PageCountElement(XmlReader reader)
    {
        super(reader);
    }
}
