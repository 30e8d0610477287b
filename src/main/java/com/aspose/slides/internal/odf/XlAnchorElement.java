package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:xlAnchor element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class XlAnchorElement extends VerbatimElement
{
    public XlAnchorElement()
    {
    }

    public XlAnchorElement(XmlReader reader)
    {
        super(reader);
    }
}
