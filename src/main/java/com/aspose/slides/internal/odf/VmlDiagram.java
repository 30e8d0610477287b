package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The o:diagram element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class VmlDiagram extends VerbatimElement
{
    public VmlDiagram()
    {
    }

    public VmlDiagram(XmlReader reader)
    {
        super(reader);
    }
}
