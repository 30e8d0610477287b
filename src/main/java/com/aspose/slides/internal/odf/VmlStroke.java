package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The v:stroke element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class VmlStroke extends VerbatimElement
{
    public VmlStroke()
    {
    }

    public VmlStroke(XmlReader reader)
    {
        super(reader);
    }
}
