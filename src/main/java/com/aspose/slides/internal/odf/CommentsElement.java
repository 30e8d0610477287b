package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The function groups of a workbook (functionGroups). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class CommentsElement extends VerbatimElement
{
    public CommentsElement()
    {
    }

    public CommentsElement(XmlReader reader)
    {
        super(reader);
    }
}
