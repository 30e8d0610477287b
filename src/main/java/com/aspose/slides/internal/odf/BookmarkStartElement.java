package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The start of a bookmark (w:bookmarkStart). Only read and written back, it is kept as read (see
 * {@link VerbatimElement}).
 */
public class BookmarkStartElement extends VerbatimElement
{
    public BookmarkStartElement()
    {
    }

    public BookmarkStartElement(XmlReader reader)
    {
        super(reader);
    }
}
