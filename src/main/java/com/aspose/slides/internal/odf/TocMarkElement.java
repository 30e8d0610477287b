package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:toc-mark element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TocMarkElement extends VerbatimElement
{
    public TocMarkElement()
    {
    }

    public TocMarkElement(XmlReader reader)
    {
        super(reader);
    }
}
