package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:placeholder element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PlaceholderElement extends VerbatimElement
{
    public PlaceholderElement()
    {
    }

    public PlaceholderElement(XmlReader reader)
    {
        super(reader);
    }
}
