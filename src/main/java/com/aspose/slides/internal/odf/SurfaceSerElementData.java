package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A series of a surfaceChart or surface3DChart (c:ser): its common children are read into their own elements and
 * the others kept as read (see {@link SeriesChildrenElement}).
 */
public class SurfaceSerElementData extends SeriesChildrenElement
{
    public SurfaceSerElementData()
    {
        initialize();
    }

    public SurfaceSerElementData(XmlReader reader)
    {
        load(reader);
    }
}
