package com.aspose.slides;

/**
 * A data point of a series: its values (x, y, bubble size, value, size and colour value, each a
 * cell of the workbook or a literal, as its collection says), the values the chart part caches
 * for it, and its own format, marker, label, error bar values and legend entry.
 */
public class ChartDataPoint implements IChartDataPoint, IChartElement
{
    ChartDataPoint(ChartDataPointCollection parentCollection, int index)
    {
        this.parentCollection = parentCollection;
        this.index = index;
        this.format = new Format(this);
        this.marker = new Marker(this, parentCollection.getParentSeries());
    }

    final ChartDataPointCollection getParentCollection()
    {
        return this.parentCollection;
    }

    @Override
    public final IParentComponent getParent_Immediate()
    {
        return this.parentCollection;
    }

    /**
     * The position of the point in its series.
     */
    final int getIndex()
    {
        return this.index;
    }

    @Override
    public final IStringOrDoubleChartValue getXValue()
    {
        if (this.xValue == null)
        {
            this.xValue = new StringOrDoubleChartValue(this, this.parentCollection.getXValuesSource(), true);
        }
        return this.xValue;
    }

    @Override
    public final IDoubleChartValue getYValue()
    {
        if (this.yValue == null)
        {
            this.yValue = new DoubleChartValue(this, this.parentCollection.getYValuesSource(), true);
        }
        return this.yValue;
    }

    @Override
    public final IDoubleChartValue getBubbleSize()
    {
        if (this.bubbleSize == null)
        {
            this.bubbleSize = new DoubleChartValue(this, this.parentCollection.getBubbleSizesSource(), true);
        }
        return this.bubbleSize;
    }

    @Override
    public final IDoubleChartValue getValue()
    {
        if (this.value == null)
        {
            this.value = new DoubleChartValue(this, this.parentCollection.getValuesSource(), true);
        }
        return this.value;
    }

    @Override
    public final IDoubleChartValue getSizeValue()
    {
        if (this.sizeValue == null)
        {
            this.sizeValue = new DoubleChartValue(this, this.parentCollection.getSizeValuesSource(), true);
        }
        return this.sizeValue;
    }

    @Override
    public final IDoubleChartValue getColorValue()
    {
        if (this.colorValue == null)
        {
            this.colorValue = new DoubleChartValue(this, this.parentCollection.getColorValuesSource(), true);
        }
        return this.colorValue;
    }

    @Override
    public final IFormat getFormat()
    {
        return this.format;
    }

    @Override
    public final IMarker getMarker()
    {
        return this.marker;
    }

    /**
     * The point's marker as its own class, for the serializers.
     */
    final Marker getMarkerInternal()
    {
        return this.marker;
    }

    @Override
    public final IDataLabel getLabel()
    {
        if (this.label == null)
        {
            this.label = new DataLabel((IChartDataPoint) this);
        }
        return this.label;
    }

    /**
     * The same as getLabel, as its own class, under the name the label texts use.
     */
    final DataLabel getDataLabel()
    {
        return (DataLabel) getLabel();
    }

    /**
     * The automatic colour of the point: its series' colour, or, where the series varies its
     * colours by point, the palette entry at the point's index.
     */
    final com.aspose.slides.internal.graphics.ArgbColor getAutomaticColor()
    {
        ChartSeries series = this.parentCollection.getParentSeries();
        if (series.isColorVaried())
        {
            Chart chart = (Chart) series.getChart();
            return ChartPaletteUtil.buildPaletteSized(chart, chart.getStyle() + 1, this.index + 1)[this.index];
        }
        return series.getSeriesColor();
    }

    /**
     * Where the point's label sits, as its data label format gives it.
     */
    final int getLabelPosition()
    {
        return getLabel().getDataLabelFormat().getPosition();
    }

    /**
     * The same as getMarker, under the name the legend keys use.
     */
    final IMarker getMarkerDefinition()
    {
        return this.marker;
    }

    final IErrorBarsCustomValues getErrorBarsCustomValues()
    {
        if (this.errorBarsCustomValues == null)
        {
            this.errorBarsCustomValues = new ErrorBarsCustomValues(this);
        }
        return this.errorBarsCustomValues;
    }

    final ILegendEntryProperties getRelatedLegendEntry()
    {
        if (this.relatedLegendEntry == null)
        {
            this.relatedLegendEntry = new LegendEntryProperties(this);
        }
        return this.relatedLegendEntry;
    }

    /**
     * A point whose value is to come from a cell that it does not have is left out of the series.
     */
    final boolean isSkipped()
    {
        return getValue().getDataSourceType() == 0 && getValue().getAsCell() == null;
    }

    /**
     * Whether the point needs a bubble size besides its y value: it does in a bubble series.
     */
    final boolean isSecondaryRequired()
    {
        return ChartTypeCharacterizer.isSeriesUsesBubbleSizeCoordinate(this.parentCollection.getParentSeries().getType());
    }

    /**
     * The x value the chart part caches for the point.
     */
    final DataPointEntry getXValueData()
    {
        return this.xValueData;
    }

    /**
     * The y value the chart part caches for the point.
     */
    final DataPointEntry getYValueData()
    {
        return this.yValueData;
    }

    /**
     * The value the chart part caches for the point.
     */
    final DataPointEntry getValueData()
    {
        return this.valueData;
    }

    /**
     * The bubble size the chart part caches for the point.
     */
    final DataPointEntry getBubbleSizeData()
    {
        return this.bubbleSizeData;
    }

    /**
     * The cached high value of a stock point.
     */
    final DataPointEntry getHighValue()
    {
        return this.highValue;
    }

    final DataPointEntry getLowValue()
    {
        return this.lowValue;
    }

    final DataPointEntry getOpenValue()
    {
        return this.openValue;
    }

    final DataPointEntry getCloseValue()
    {
        return this.closeValue;
    }

    /**
     * The cached value of the point's secondary values range.
     */
    final DataPointEntry getSecondaryValue()
    {
        return this.secondaryValue;
    }

    /**
     * The cached value of the point's extra values range.
     */
    final DataPointEntry getExtraValue()
    {
        return this.extraValue;
    }

    /**
     * The cached custom error bar values of the point.
     */
    final DataPointEntry getXMinusErrorValue()
    {
        return this.xMinusErrorValue;
    }

    final DataPointEntry getXPlusErrorValue()
    {
        return this.xPlusErrorValue;
    }

    final DataPointEntry getYMinusErrorValue()
    {
        return this.yMinusErrorValue;
    }

    final DataPointEntry getYPlusErrorValue()
    {
        return this.yPlusErrorValue;
    }

    private final ChartDataPointCollection parentCollection;
    private final int index;
    private final Format format;
    private final Marker marker;
    private DataLabel label;
    private ErrorBarsCustomValues errorBarsCustomValues;
    private LegendEntryProperties relatedLegendEntry;
    private StringOrDoubleChartValue xValue;
    private DoubleChartValue yValue;
    private DoubleChartValue bubbleSize;
    private DoubleChartValue value;
    private DoubleChartValue sizeValue;
    private DoubleChartValue colorValue;
    private final DataPointEntry xValueData = new DataPointEntry();
    private final DataPointEntry yValueData = new DataPointEntry();
    private final DataPointEntry valueData = new DataPointEntry();
    private final DataPointEntry bubbleSizeData = new DataPointEntry();
    private final DataPointEntry highValue = new DataPointEntry();
    private final DataPointEntry lowValue = new DataPointEntry();
    private final DataPointEntry openValue = new DataPointEntry();
    private final DataPointEntry closeValue = new DataPointEntry();
    private final DataPointEntry secondaryValue = new DataPointEntry();
    private final DataPointEntry extraValue = new DataPointEntry();
    private final DataPointEntry xMinusErrorValue = new DataPointEntry();
    private final DataPointEntry xPlusErrorValue = new DataPointEntry();
    private final DataPointEntry yMinusErrorValue = new DataPointEntry();
    private final DataPointEntry yPlusErrorValue = new DataPointEntry();
}
