package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A bookmark animation target (p:bookmark). Only read and written back, it is kept as read (see
 * {@link VerbatimElement}).
 */
public class BookmarkTarget extends VerbatimElement
{
    public BookmarkTarget()
    {
    }

    public BookmarkTarget(XmlReader reader)
    {
        super(reader);
    }
}
