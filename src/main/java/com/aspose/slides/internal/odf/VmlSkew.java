package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The o:skew element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class VmlSkew extends VerbatimElement
{
    public VmlSkew()
    {
    }

    public VmlSkew(XmlReader reader)
    {
        super(reader);
    }
}
