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

    /** The shape properties of the series (spPr); null when not given. */
    public abstract ShapeProperties getSpPr();

    /** The extension list (extLst); null when not given. */
    public abstract ExtLstHolder getExtLst();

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
