/*
 * Holds a series' data points in index order, together with the per-kind ChartDataSource objects
 * and the range formulas they all share. Points only ever enter through getOrCreateDataPointByIdx,
 * which appends them so that each point's index equals its position in the list. The
 * package-private source getters return the shared objects themselves, so a type set through one
 * of them, such as ChartDataUpdater.setPoints setting 1 or 2, is what the public
 * getDataSourceTypeFor... methods read back. The reference strings are only stored and returned;
 * nothing here parses or checks them.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The data points of a series, in the order of their indices, with what all of them share: where
 * each kind of their values comes from (one ChartDataSource a kind, so setting the type here sets
 * it for every point), and the formulas of the value ranges as the chart part gives them.
 */
public class ChartDataPointCollection implements IChartDataPointCollection, IParentComponent
{
    /**
     * The owning series, which is also what getParent_Immediate reports as this collection's
     * parent.
     */
    private final ChartSeries parentSeries;
    /**
     * Filled only by appending at the end, so position i always holds the point created with index
     * i.
     */
    private final List<IChartDataPoint> points = new List<IChartDataPoint>();

    /**
     * One shared source per kind of value, created once and never replaced, so every holder sees
     * the same type.
     */
    private final ChartDataSource xValuesSource = new ChartDataSource();
    private final ChartDataSource yValuesSource = new ChartDataSource();
    private final ChartDataSource bubbleSizesSource = new ChartDataSource();
    private final ChartDataSource valuesSource = new ChartDataSource();
    /**
     * Size and color values have no public type accessors here, only the package-private getters
     * further down.
     */
    private final ChartDataSource sizeValuesSource = new ChartDataSource();
    private final ChartDataSource colorValuesSource = new ChartDataSource();
    /**
     * Error-bar custom values keep their source types in this separate holder, not in any of the
     * six ChartDataSource fields.
     */
    private final DataSourceTypeForErrorBarsCustomValues dataSourceTypeForErrorBarsCustomValues =
            new DataSourceTypeForErrorBarsCustomValues();
    private final StyleReferences styleReferences = new StyleReferences();

    /**
     * Every reference starts as null and stays null until the chart reader sets it.
     */
    private String xValuesReference;
    private String yValuesReference;
    private String bubbleSizesReference;
    private String highValuesReference;
    private String lowValuesReference;
    private String openValuesReference;
    private String closeValuesReference;
    private String secondaryValuesReference;
    private String extraValuesReference;

    /**
     * Package-private, so only code in this package can build a collection for a series.
     */
    ChartDataPointCollection(ChartSeries parentSeries)
    {
        this.parentSeries = parentSeries;
    }

    final ChartSeries getParentSeries()
    {
        return parentSeries;
    }

    @Override
    public final IParentComponent getParent_Immediate()
    {
        return parentSeries;
    }

    @Override
    public final int size()
    {
        return points.size();
    }

    @Override
    public final IChartDataPoint get_Item(int index)
    {
        // Positions and point indices coincide, so this is also lookup by point index; range
        // checks are left to the list.
        return points.get_Item(index);
    }

    @Override
    public final IGenericEnumerator<IChartDataPoint> iterator()
    {
        return points.iterator();
    }

    /**
     * The point with the index; points up to it that do not exist yet are created.
     */
    @Override
    public final IChartDataPoint getOrCreateDataPointByIdx(long index)
    {
        // Grows the list until the index is inside it. Example: with 2 points and index 4, points
        // 2, 3 and 4 are appended and the size becomes 5. An index already inside the list adds
        // nothing.
        while (points.size() <= index)
        {
            // The new point's index is the current size, which is exactly the position it is
            // appended at.
            points.addItem(new ChartDataPoint(this, points.size()));
        }
        // The loop guarantees the index is now inside the list; the narrowing to int matches the
        // list's int positions.
        return points.get_Item((int) index);
    }

    final ChartDataSource getXValuesSource()
    {
        return xValuesSource;
    }

    final ChartDataSource getYValuesSource()
    {
        return yValuesSource;
    }

    final ChartDataSource getBubbleSizesSource()
    {
        return bubbleSizesSource;
    }

    final ChartDataSource getValuesSource()
    {
        return valuesSource;
    }

    /**
     * Written by no public setter here; callers reach it through this getter.
     */
    final ChartDataSource getSizeValuesSource()
    {
        return sizeValuesSource;
    }

    final ChartDataSource getColorValuesSource()
    {
        return colorValuesSource;
    }

    @Override
    public final int getDataSourceTypeForXValues()
    {
        return xValuesSource.getDataSourceType();
    }

    @Override
    public final void setDataSourceTypeForXValues(int value)
    {
        // Changes the shared source, so every point's x value takes the new type at once.
        xValuesSource.setDataSourceType(value);
    }

    @Override
    public final int getDataSourceTypeForYValues()
    {
        return yValuesSource.getDataSourceType();
    }

    @Override
    public final void setDataSourceTypeForYValues(int value)
    {
        yValuesSource.setDataSourceType(value);
    }

    @Override
    public final int getDataSourceTypeForBubbleSizes()
    {
        return bubbleSizesSource.getDataSourceType();
    }

    @Override
    public final void setDataSourceTypeForBubbleSizes(int value)
    {
        bubbleSizesSource.setDataSourceType(value);
    }

    @Override
    public final int getDataSourceTypeForValues()
    {
        return valuesSource.getDataSourceType();
    }

    @Override
    public final void setDataSourceTypeForValues(int value)
    {
        valuesSource.setDataSourceType(value);
    }

    /**
     * Returned as the live holder, so callers change the error-bar types in place.
     */
    final DataSourceTypeForErrorBarsCustomValues getDataSourceTypeForErrorBarsCustomValues()
    {
        return dataSourceTypeForErrorBarsCustomValues;
    }

    /**
     * The source data of each kind of values as the chart part gives it (see SeriesDataApplier).
     */
    final StyleReferences getStyleReferences()
    {
        return styleReferences;
    }

    final String getXValuesReference()
    {
        return xValuesReference;
    }

    /**
     * Stored as given: no check that the formula is valid or matches the cached values.
     */
    final void setXValuesReference(String value)
    {
        xValuesReference = value;
    }

    final String getYValuesReference()
    {
        return yValuesReference;
    }

    final void setYValuesReference(String value)
    {
        yValuesReference = value;
    }

    final String getBubbleSizesReference()
    {
        return bubbleSizesReference;
    }

    final void setBubbleSizesReference(String value)
    {
        bubbleSizesReference = value;
    }

    final String getHighValuesReference()
    {
        return highValuesReference;
    }

    final void setHighValuesReference(String value)
    {
        highValuesReference = value;
    }

    final String getLowValuesReference()
    {
        return lowValuesReference;
    }

    final void setLowValuesReference(String value)
    {
        lowValuesReference = value;
    }

    final String getOpenValuesReference()
    {
        return openValuesReference;
    }

    final void setOpenValuesReference(String value)
    {
        openValuesReference = value;
    }

    final String getCloseValuesReference()
    {
        return closeValuesReference;
    }

    final void setCloseValuesReference(String value)
    {
        closeValuesReference = value;
    }

    final String getSecondaryValuesReference()
    {
        return secondaryValuesReference;
    }

    final void setSecondaryValuesReference(String value)
    {
        secondaryValuesReference = value;
    }

    final String getExtraValuesReference()
    {
        return extraValuesReference;
    }

    final void setExtraValuesReference(String value)
    {
        extraValuesReference = value;
    }
}
