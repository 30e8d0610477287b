package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:print-time element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PrintTimeElement extends VerbatimElement
{
    public PrintTimeElement()
    {
    }

    public PrintTimeElement(XmlReader reader)
    {
        super(reader);
    }
}
