package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:page-continuation element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PageContinuationElement extends VerbatimElement
{
    public PageContinuationElement()
    {
    }

    public PageContinuationElement(XmlReader reader)
    {
        super(reader);
    }
}
