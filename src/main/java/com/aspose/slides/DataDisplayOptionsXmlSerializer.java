package com.aspose.slides;

import com.aspose.slides.internal.odf.BooleanElementData;

/**
 * The data display options of a chart (the dataDisplayOptions16 extension of its chart element),
 * which the chart keeps as whether it plots visible cells only, as it keeps a c:plotVisOnly
 * (ChartPptxSerializer).
 */
class DataDisplayOptionsXmlSerializer
{
    /** Gives the chart the options' value; options that are absent leave it as it is. */
    static void setPlotVisOnly(Chart chart, BooleanElementData options)
    {
        if (options != null)
            chart.setPlotVisibleCellsOnly(options.getValue());
    }
}
