package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:sender-postal-code element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SenderPostalCodeElement extends VerbatimElement
{
    public SenderPostalCodeElement()
    {
    }

    public SenderPostalCodeElement(XmlReader reader)
    {
        super(reader);
    }
}
