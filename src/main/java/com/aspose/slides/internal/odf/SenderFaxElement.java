package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:sender-fax element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SenderFaxElement extends VerbatimElement
{
    public SenderFaxElement()
    {
    }

    public SenderFaxElement(XmlReader reader)
    {
        super(reader);
    }
}
