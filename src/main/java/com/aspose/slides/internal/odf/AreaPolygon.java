package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A polygonal image map area (draw:area-polygon). Only read and written back, it is kept as read
 * (see {@link VerbatimElement}).
 */
public class AreaPolygon extends VerbatimElement
{
    public AreaPolygon()
    {
    }

    public AreaPolygon(XmlReader reader)
    {
        super(reader);
    }
}
