package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:printed-by element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PrintedByElement extends VerbatimElement
{
    public PrintedByElement()
    {
    }

    public PrintedByElement(XmlReader reader)
    {
        super(reader);
    }
}
