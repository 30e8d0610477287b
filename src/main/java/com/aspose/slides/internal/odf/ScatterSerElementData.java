package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A series of a scatterChart (c:ser): its common children are read into their own elements and
 * the others kept as read (see {@link SeriesChildrenElement}).
 */
public class ScatterSerElementData extends SeriesChildrenElement
{
    public ScatterSerElementData()
    {
        initialize();
    }

    public ScatterSerElementData(XmlReader reader)
    {
        load(reader);
    }
}
