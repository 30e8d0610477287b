package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The plot area of a chart (c:plotArea) as the chart data sees it: its chart types (getCharts),
 * each a {@link ChartTypeElement} with its series. It is read and written as
 * {@link SpecialTextRenderer} does; {@link PlotAreaElementData} is the one the chart serializers
 * make.
 */
public class PlotArea extends SpecialTextRenderer
{
    public PlotArea()
    {
        super();
    }

    public PlotArea(XmlReader reader)
    {
        super(reader);
    }
}
