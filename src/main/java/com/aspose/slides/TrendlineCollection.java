/*
 * Keeps the trendlines of one chart series in the order they were added and acts as their parent
 * component, linking each trendline back to that series.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

public class TrendlineCollection implements ITrendlineCollection, IParentComponent {
    public final ITrendline add(int type)
    {
        // The new trendline gets this collection as its parent before its type replaces the
        // constructor's default, and is then appended at the end.
        Trendline trendline = new Trendline(this);
        trendline.setTrendlineType(type);
        this.trendlines.addItem(trendline);
        return trendline;
    }

    public final int getCount()
    {
        return this.trendlines.size();
    }

    public final IParentComponent getParent_Immediate()
    {
        return this.series;
    }

    public final ITrendline get_Item(int index)
    {
        return this.trendlines.get_Item(index);
    }

    public final IGenericEnumerator<ITrendline> iterator()
    {
        return this.trendlines.iterator();
    }

    public final IGenericEnumerator<ITrendline> iteratorJava()
    {
        return this.trendlines.iteratorJava();
    }

    public final void remove(ITrendline trendline)
    {
        // Removal and index lookups are left to the underlying List.
        this.trendlines.removeItem(trendline);
    }

    TrendlineCollection(ChartSeries series)
    {
        this.trendlines = new List();
        this.series = series;
    }

    private ChartSeries series;
    private List<ITrendline> trendlines;
}
