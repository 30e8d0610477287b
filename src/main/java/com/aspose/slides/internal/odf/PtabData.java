package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The w:ptab element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PtabData extends VerbatimElement
{
    public PtabData()
    {
    }

    public PtabData(XmlReader reader)
    {
        super(reader);
    }
}
