package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The x:ClientData element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class VmlClientData extends VerbatimElement
{
    public VmlClientData()
    {
    }

    public VmlClientData(XmlReader reader)
    {
        super(reader);
    }
}
