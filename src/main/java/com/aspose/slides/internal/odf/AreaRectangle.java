package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A rectangular image map area (draw:area-rectangle). Only read and written back, it is kept as
 * read (see {@link VerbatimElement}).
 */
public class AreaRectangle extends VerbatimElement
{
    public AreaRectangle()
    {
    }

    public AreaRectangle(XmlReader reader)
    {
        super(reader);
    }
}
