package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:toc-mark-start element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TextTocMarkStart extends VerbatimElement
{
    public TextTocMarkStart()
    {
    }

    public TextTocMarkStart(XmlReader reader)
    {
        super(reader);
    }
}
