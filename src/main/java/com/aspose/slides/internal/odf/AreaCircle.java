package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A circular image map area (draw:area-circle). Only read and written back, it is kept as read (see
 * {@link VerbatimElement}).
 */
public class AreaCircle extends VerbatimElement
{
    public AreaCircle()
    {
    }

    public AreaCircle(XmlReader reader)
    {
        super(reader);
    }
}
