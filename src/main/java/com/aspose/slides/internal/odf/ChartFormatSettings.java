package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The format settings of a chart style part (the chartStyle root of /ppt/charts/styleN.xml): the
 * formats of the chart's elements. ChartStyleBuilder holds it beside the color style set; it is
 * kept as read (see {@link VerbatimElement}).
 */
public class ChartFormatSettings extends VerbatimElement
{
    public ChartFormatSettings()
    {
    }

    public ChartFormatSettings(XmlReader reader)
    {
        super(reader);
    }
}
