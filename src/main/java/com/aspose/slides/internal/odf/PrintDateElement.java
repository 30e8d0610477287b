package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:print-date element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PrintDateElement extends VerbatimElement
{
    public PrintDateElement()
    {
    }

    public PrintDateElement(XmlReader reader)
    {
        super(reader);
    }
}
