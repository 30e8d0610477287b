package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The o:extrusion element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class VmlExtrusion extends VerbatimElement
{
    public VmlExtrusion()
    {
    }

    public VmlExtrusion(XmlReader reader)
    {
        super(reader);
    }
}
