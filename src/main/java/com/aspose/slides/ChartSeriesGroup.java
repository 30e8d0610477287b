package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * A group of series drawn together: series of one group type (see
 * ChartTypeCharacterizer.normalizeType) on the same axes, with what they share: the gaps between
 * bars, the hole of a doughnut, the angle of the first pie slice, and the drop, high-low and series
 * lines and up/down bars.
 */
public class ChartSeriesGroup implements IChartSeriesGroup, IParentComponent
{
    private final ChartSeriesCollection parent;
    private final int type;
    private final boolean plotOnSecondAxis;
    private final List<IChartSeries> series = new List<IChartSeries>();

    /**
     * 150 percent, the chart part schema's default for both gaps.
     */
    private int gapWidth = 150;
    private int gapDepth = 150;
    private int overlap;
    private boolean seriesLines;
    private byte doughnutHoleSize;
    private int firstSliceAngle;
    private int bubbleSizeScale = 100;

    private ChartLinesFormat dropLinesFormat;
    private ChartLinesFormat hiLowLinesFormat;
    private ChartLinesFormat seriesLinesFormat;
    private UpDownBarsManager upDownBars;

    ChartSeriesGroup(ChartSeriesCollection parent, int type, boolean plotOnSecondAxis)
    {
        this.parent = parent;
        this.type = type;
        this.plotOnSecondAxis = plotOnSecondAxis;
    }

    /**
     * The group type: the normalized type of its series.
     */
    @Override
    public final int getType()
    {
        return type;
    }

    @Override
    public final boolean getPlotOnSecondAxis()
    {
        return plotOnSecondAxis;
    }

    /**
     * The series of the group, in the order they were added.
     */
    final List<IChartSeries> getSeries()
    {
        return series;
    }

    @Override
    public final int getGapWidth()
    {
        return gapWidth;
    }

    final void setGapWidth(int value)
    {
        gapWidth = value;
    }

    @Override
    public final int getGapDepth()
    {
        return gapDepth;
    }

    final void setGapDepth(int value)
    {
        gapDepth = value;
    }

    @Override
    public final int getOverlap()
    {
        return overlap;
    }

    final void setOverlap(int value)
    {
        overlap = value;
    }

    @Override
    public final boolean hasSeriesLines()
    {
        return seriesLines;
    }

    final void setSeriesLines(boolean value)
    {
        seriesLines = value;
    }

    final byte getDoughnutHoleSize()
    {
        return doughnutHoleSize;
    }

    final void setDoughnutHoleSize(byte value)
    {
        doughnutHoleSize = value;
    }

    final int getFirstSliceAngle()
    {
        return firstSliceAngle;
    }

    final void setFirstSliceAngle(int value)
    {
        firstSliceAngle = value;
    }

    /**
     * The size of the bubbles as a percentage of their default size (bubbleScale); 100 unless the
     * chart part gives another.
     */
    final int getBubbleSizeScale()
    {
        return bubbleSizeScale;
    }

    final void setBubbleSizeScale(int value)
    {
        bubbleSizeScale = value;
    }

    final IChartLinesFormat getDropLinesFormat()
    {
        if (dropLinesFormat == null)
        {
            dropLinesFormat = new ChartLinesFormat(this);
        }
        return dropLinesFormat;
    }

    final IChartLinesFormat getHiLowLinesFormat()
    {
        if (hiLowLinesFormat == null)
        {
            hiLowLinesFormat = new ChartLinesFormat(this);
        }
        return hiLowLinesFormat;
    }

    final IChartLinesFormat getSeriesLinesFormat()
    {
        if (seriesLinesFormat == null)
        {
            seriesLinesFormat = new ChartLinesFormat(this);
        }
        return seriesLinesFormat;
    }

    @Override
    public final IUpDownBarsManager getUpDownBars()
    {
        if (upDownBars == null)
        {
            upDownBars = new UpDownBarsManager(this);
        }
        return upDownBars;
    }

    @Override
    public final IParentComponent getParent_Immediate()
    {
        return parent;
    }
}
