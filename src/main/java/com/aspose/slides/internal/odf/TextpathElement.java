package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The v:textpath element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TextpathElement extends VerbatimElement
{
    public TextpathElement()
    {
    }

    public TextpathElement(XmlReader reader)
    {
        super(reader);
    }
}
