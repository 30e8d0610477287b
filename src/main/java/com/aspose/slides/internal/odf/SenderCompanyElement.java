package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:sender-company element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SenderCompanyElement extends VerbatimElement
{
    public SenderCompanyElement()
    {
    }

    public SenderCompanyElement(XmlReader reader)
    {
        super(reader);
    }
}
