package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The autoFilter element of a worksheet. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class AutoFilterElement extends VerbatimElement
{
    public AutoFilterElement()
    {
    }

    public AutoFilterElement(XmlReader reader)
    {
        super(reader);
    }
}
