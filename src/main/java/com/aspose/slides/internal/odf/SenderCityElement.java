package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:sender-city element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SenderCityElement extends VerbatimElement
{
    public SenderCityElement()
    {
    }

    public SenderCityElement(XmlReader reader)
    {
        super(reader);
    }
}
