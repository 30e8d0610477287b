package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:sender-email element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SenderEmailElement extends VerbatimElement
{
    public SenderEmailElement()
    {
    }

    public SenderEmailElement(XmlReader reader)
    {
        super(reader);
    }
}
