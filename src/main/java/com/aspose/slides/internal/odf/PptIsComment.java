package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The ppt:iscomment element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PptIsComment extends VerbatimElement
{
    public PptIsComment()
    {
    }

    public PptIsComment(XmlReader reader)
    {
        super(reader);
    }
}
