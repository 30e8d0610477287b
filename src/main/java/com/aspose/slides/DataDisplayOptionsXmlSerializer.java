package com.aspose.slides;

import com.aspose.slides.internal.odf.BooleanElementData;

/**
 * The data display options of a chart (the dataDisplayOptions16 extension of its chart element),
 * which the chart's settings keep as their visible flag.
 */
class DataDisplayOptionsXmlSerializer
{
    /** Gives the chart's settings the options' value; options that are absent leave them as they are. */
    static void setPlotVisOnly(Chart chart, BooleanElementData options)
    {
        if (options != null)
            chart.getSettings().setVisible(options.getValue());
    }
}
