package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:sender-country element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SenderCountryElement extends VerbatimElement
{
    public SenderCountryElement()
    {
    }

    public SenderCountryElement(XmlReader reader)
    {
        super(reader);
    }
}
