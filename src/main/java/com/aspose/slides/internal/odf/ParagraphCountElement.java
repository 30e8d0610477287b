package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:paragraph-count element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ParagraphCountElement extends VerbatimElement
{
    public ParagraphCountElement()
    {
    }

    public ParagraphCountElement(XmlReader reader)
    {
        super(reader);
    }
}
