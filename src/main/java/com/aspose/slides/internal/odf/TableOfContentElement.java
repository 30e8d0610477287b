package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:table-of-content element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TableOfContentElement extends VerbatimElement
{
    public TableOfContentElement()
    {
    }

    public TableOfContentElement(XmlReader reader)
    {
        super(reader);
    }
}
