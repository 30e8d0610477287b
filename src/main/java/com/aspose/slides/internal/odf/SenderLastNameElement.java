package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:sender-lastname element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SenderLastNameElement extends VerbatimElement
{
    public SenderLastNameElement()
    {
    }

    public SenderLastNameElement(XmlReader reader)
    {
        super(reader);
    }
}
