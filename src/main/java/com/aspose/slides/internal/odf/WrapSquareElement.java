package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The wp:wrapSquare element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class WrapSquareElement extends VerbatimElement
{
    public WrapSquareElement()
    {
    }

    public WrapSquareElement(XmlReader reader)
    {
        super(reader);
    }
}
