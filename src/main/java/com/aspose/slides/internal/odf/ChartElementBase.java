package com.aspose.slides.internal.odf;

/**
 * Base of the chart type elements of a plot area (areaChart, bar3DChart, bubbleChart, lineChart,
 * pie3DChart, radarChart and the like): the children every chart type has.
 */
public abstract class ChartElementBase extends ElementBase implements ChartTypeElement
{
    /** Whether each data point gets its own color (varyColors); null when not given. */
    public abstract BooleanElementData getVaryColors();

    /** The data labels of all series of the chart type (dLbls); null when not given. */
    public abstract ChartDataLabels getDLbls();

    /** The extension list (extLst); null when not given. */
    public abstract ExtLstHolder getExtLst();
}
