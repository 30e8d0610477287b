package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The plot area of a chart (c:plotArea) under the name the chart serializers use: its layout, its
 * chart types, its axes, its data table, its shape properties and its extension list, read and
 * written as {@link SpecialTextRenderer} does (see {@link PlotArea}).
 */
public class PlotAreaElementData extends PlotArea
{
    public PlotAreaElementData()
    {
        super();
    }

    public PlotAreaElementData(XmlReader reader)
    {
        super(reader);
    }
}
