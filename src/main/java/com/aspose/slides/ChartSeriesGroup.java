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
    /**
     * 75 percent, the chart part schema's default size of the second plot of a pie of pie or bar
     * of pie chart.
     */
    private int secondPieSize = 75;
    /**
     * How the points are split off to the second plot, numbered as AutoValueConverter numbers the
     * split types: 1 auto (the schema's default), 2 custom, 3 percent, 4 position, 5 value.
     */
    private int pieSplitBy = 1;
    private double pieSplitPosition;
    private final List<Integer> secondPlotPoints = new List<Integer>();
    private boolean negativeBubblesShown;
    /** What a bubble's size gives (c:sizeRepresents): its width when true, else its area (the default). */
    private boolean bubbleSizeWidth;

    /**
     * Whether the group has drop lines (c:dropLines) and high-low lines (c:hiLowLines), drawn in
     * their formats; false unless the chart part gives them (a stock group's high-low lines are
     * drawn unless their format has no line, StockChartLayout).
     */
    private boolean dropLines;
    private boolean hiLowLines;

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

    /**
     * Whether the bubbles of negative sizes are shown (showNegBubbles), as large as their sizes
     * without sign; false unless the chart part says so.
     */
    final boolean isNegativeBubblesShown()
    {
        return negativeBubblesShown;
    }

    final void setNegativeBubblesShown(boolean value)
    {
        negativeBubblesShown = value;
    }

    /** Whether the bubble sizes give the bubbles' widths (c:sizeRepresents "w"), not their areas. */
    final boolean isBubbleSizeWidth()
    {
        return bubbleSizeWidth;
    }

    final void setBubbleSizeWidth(boolean value)
    {
        bubbleSizeWidth = value;
    }

    /**
     * The size of the second plot of a pie of pie or bar of pie chart, as a percentage of the
     * first (secondPieSize).
     */
    final int getSecondPieSize()
    {
        return secondPieSize;
    }

    final void setSecondPieSize(int value)
    {
        secondPieSize = value;
    }

    /**
     * How the points of a pie of pie or bar of pie chart are split off to the second plot
     * (splitType), numbered as AutoValueConverter numbers the split types.
     */
    final int getPieSplitBy()
    {
        return pieSplitBy;
    }

    final void setPieSplitBy(int value)
    {
        pieSplitBy = value;
    }

    /**
     * The split position (splitPos): a number of points for a split by position, a value for a
     * split by value, a percentage for a split by percentage.
     */
    final double getPieSplitPosition()
    {
        return pieSplitPosition;
    }

    final void setPieSplitPosition(double value)
    {
        pieSplitPosition = value;
    }

    /**
     * The indexes of the points a custom split puts in the second plot (custSplit).
     */
    final List<Integer> getSecondPlotPoints()
    {
        return secondPlotPoints;
    }

    /**
     * Whether the point at the index (of count points, with the value, out of the total of the
     * series' values without sign) goes to the second plot: for a split by position when it is one
     * of the last split-position points, by value when its value is below the split position, by
     * percentage when its share of the total in percent is, by a custom split when the split lists
     * it. An automatic split leaves the choice to the application reading the chart part; none is
     * made here, so every point stays in the first plot.
     */
    final boolean isInSecondPlot(int index, int count, double value, double total)
    {
        switch (pieSplitBy)
        {
            case 2:
                return secondPlotPoints.contains(index);
            case 3:
                return total != 0 && Math.abs(value) / total * 100 < pieSplitPosition;
            case 4:
                return index >= count - pieSplitPosition;
            case 5:
                return value < pieSplitPosition;
            default:
                return false;
        }
    }

    final boolean hasDropLines()
    {
        return dropLines;
    }

    final void setDropLines(boolean value)
    {
        dropLines = value;
    }

    final boolean hasHiLowLines()
    {
        return hiLowLines;
    }

    final void setHiLowLines(boolean value)
    {
        hiLowLines = value;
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
