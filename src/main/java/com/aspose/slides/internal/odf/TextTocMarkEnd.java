package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:toc-mark-end element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TextTocMarkEnd extends VerbatimElement
{
    public TextTocMarkEnd()
    {
    }

    public TextTocMarkEnd(XmlReader reader)
    {
        super(reader);
    }
}
