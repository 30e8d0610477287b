package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A 3-D surface chart of a plot area (c:surface3DChart). It has the children of a surface chart
 * (see {@link SurfaceChartElementData}): whether it is drawn as a wireframe (wireframe), its series
 * (ser), the formatting of its bands (bandFmts, kept as read), the ids of its axes (axId) and an
 * optional extension list, written in that order.
 */
public class Surface3DChartElementData extends SurfaceChartElementData
{
    public Surface3DChartElementData()
    {
        super();
    }

    public Surface3DChartElementData(XmlReader reader)
    {
        super(reader);
    }
}
