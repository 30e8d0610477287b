package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The anchor point of a backdrop (a:anchor). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class AnchorData extends VerbatimElement
{
    public AnchorData()
    {
    }

    public AnchorData(XmlReader reader)
    {
        super(reader);
    }
}
