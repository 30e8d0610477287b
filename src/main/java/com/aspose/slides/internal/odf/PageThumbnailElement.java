package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The draw:page-thumbnail element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PageThumbnailElement extends VerbatimElement
{
    public PageThumbnailElement()
    {
    }

    public PageThumbnailElement(XmlReader reader)
    {
        super(reader);
    }
}
