package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;

/**
 * Base of the series of a chart type (ser): the children every kind of series has, its index, its
 * order, its name (tx), its shape properties and its extension list.
 */
public abstract class ChartSerElementData extends ElementBase
{
    /** The index of the series (idx). */
    public abstract IdxElement getIdx();

    /** The order of the series (order). */
    public abstract IdxElement getOrder();

    /** The name of the series (tx); null when not given. */
    public abstract SeriesText getTx();

    /** Creates the name of the series (tx) on this series; a series has one name at most. */
    public abstract SeriesText.SeriesTextFactory getTxFactory();

    /** The shape properties of the series (spPr); null when not given. */
    public abstract ShapeProperties getSpPr();

    /** The extension list (extLst); null when not given. */
    public abstract ExtLstHolder getExtLst();

    /** The categories (cat); null when not given or when the kind of series has none. */
    public abstract CategoryDataSourceParser getCategoryData();

    /** The x values (xVal); null when not given or when the kind of series has none. */
    public abstract CategoryDataSourceParser getXValueData();

    /** The values (val); null when not given or when the kind of series has none. */
    public abstract NumDataSource getValueData();

    /** The y values (yVal); null when not given or when the kind of series has none. */
    public abstract NumDataSource getYValueData();

    /** The bubble sizes (bubbleSize); null when not given or when the kind of series has none. */
    public abstract NumDataSource getBubbleSizeData();

    /** The formats of single data points (dPt) in order; null when there are none. */
    public abstract DataPoint[] getDataPoints();

    /** The error bars (errBars) in order; null when there are none. */
    public abstract ErrorBars[] getErrorBarsList();

    /** The marker of the series (marker); null when not given or when the kind of series has none. */
    public abstract MarkerElement getMarker();

    /**
     * Whether the bubbles of a bubble series are drawn in 3-D (bubble3D); null when not given or
     * when the kind of series has none.
     */
    public abstract BooleanElementData getBubble3D();

    /** The first error bars (errBars); null when there are none. */
    public final ErrorBars getErrorBars()
    {
        ErrorBars[] list = getErrorBarsList();
        return list == null ? null : list[0];
    }

    /** Adds a series to its chart type and returns it. */
    public static abstract class Factory extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract ChartSerElementData create();
    }

    /** The name of the series (tx), as getTx (the name callers use). */
    public final SeriesText getSeriesText()
    {
        return getTx();
    }
}
