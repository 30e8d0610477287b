package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.ArgbColor;

/**
 * A series of a chart: its type and the group it is drawn in, its name, its data points and their
 * labels, its format and marker, its trendlines and error bars, and what the chart part says
 * about its name (the formula and the cached text).
 */
public class ChartSeries implements IChartSeries, IParentComponent
{
    ChartSeries(ChartSeriesCollection parent, ChartSeriesGroup parentSeriesGroup, int type)
    {
        this.parent = parent;
        this.parentSeriesGroup = parentSeriesGroup;
        this.type = type;
        this.format = new Format(this);
        this.marker = new Marker(this, this);
        this.dataPoints = new ChartDataPointCollection(this);
        this.values = new List<String>();
    }

    public final IChart getChart()
    {
        if (this.chart == null)
        {
            // A found chart is cached; while none is found the lookup repeats on the next call.
            Chart[] charts = {this.chart};
            ComponentResolver.findParent(Chart.class, this.parent, charts);
            this.chart = charts[0];
        }
        return this.chart;
    }

    /**
     * Null when the series is not inside a chart.
     */
    public final IPresentation getPresentation()
    {
        return this.getChart() != null ? this.getChart().getPresentation() : null;
    }

    public final IBaseSlide getSlide()
    {
        return this.getChart() != null ? this.getChart().getSlide() : null;
    }

    public final IParentComponent getParent_Immediate()
    {
        return this.parent;
    }

    public final int getType()
    {
        return this.type;
    }

    final void setType(int value)
    {
        this.type = value;
    }

    public final IChartSeriesGroup getParentSeriesGroup()
    {
        return this.parentSeriesGroup;
    }

    final void setParentSeriesGroup(ChartSeriesGroup value)
    {
        this.parentSeriesGroup = value;
    }

    /**
     * The series lies on the secondary axes when its group does.
     */
    public final boolean getPlotOnSecondAxis()
    {
        return this.parentSeriesGroup != null && this.parentSeriesGroup.getPlotOnSecondAxis();
    }

    /**
     * Created on first use as cells of the workbook (data source type 0).
     */
    public final IStringChartValue getName()
    {
        if (this.name == null)
        {
            this.name = new StringChartValue(this, new ChartDataSource(), false);
        }
        return this.name;
    }

    final void setName(IStringChartValue value)
    {
        this.name = value;
    }

    public final IChartDataPointCollection getDataPoints()
    {
        return this.dataPoints;
    }

    public final IDataLabelCollection getLabels()
    {
        if (this.labels == null)
        {
            this.labels = new DataLabelCollection(this);
        }
        return this.labels;
    }

    public final IFormat getFormat()
    {
        return this.format;
    }

    public final IMarker getMarker()
    {
        return this.marker;
    }

    /**
     * Null for chart types that take no trendlines.
     */
    public final TrendlineCollection getTrendLines()
    {
        if (this.trendLines == null && ChartTypeCharacterizer.hasSeriesTrendLines(this.type))
        {
            this.trendLines = new TrendlineCollection(this);
        }
        return this.trendLines;
    }

    /**
     * Null for chart types that take no error bars along x.
     */
    public final IErrorBarsFormat getErrorBarsXFormat()
    {
        if (this.errorBarsXFormat == null && ChartTypeCharacterizer.isErrorBarsXAllowed(this.type))
        {
            this.errorBarsXFormat = new ErrorBarsFormat(this);
        }
        return this.errorBarsXFormat;
    }

    /**
     * Null for chart types that take no error bars along y.
     */
    public final IErrorBarsFormat getErrorBarsYFormat()
    {
        if (this.errorBarsYFormat == null && ChartTypeCharacterizer.isErrorBarsYAllowed(this.type))
        {
            this.errorBarsYFormat = new ErrorBarsFormat(this);
        }
        return this.errorBarsYFormat;
    }

    /**
     * The error bars of the series that are shown, x before y.
     */
    final List<IErrorBarsFormat> getErrorBars()
    {
        List<IErrorBarsFormat> result = new List<IErrorBarsFormat>();
        if (getErrorBarsXFormat() != null && this.errorBarsXFormat.isVisible())
        {
            result.addItem(this.errorBarsXFormat);
        }
        if (getErrorBarsYFormat() != null && this.errorBarsYFormat.isVisible())
        {
            result.addItem(this.errorBarsYFormat);
        }
        return result;
    }

    public final ILegendEntryProperties getRelatedLegendEntry()
    {
        if (this.relatedLegendEntry == null)
        {
            this.relatedLegendEntry = new LegendEntryProperties(this);
        }
        return this.relatedLegendEntry;
    }

    /**
     * The index of the series (c:idx): it picks the series' automatic colour.
     */
    final long getIndex()
    {
        return this.index;
    }

    final void setIndex(long value)
    {
        this.index = value;
    }

    /**
     * The automatic colour of the series: the chart's palette entry at the series' index.
     */
    final ArgbColor getSeriesColor()
    {
        return ((Chart) getChart()).getSeriesColors()[(int) this.index];
    }

    /**
     * The same as getSeriesColor, under the name the layouts use.
     */
    final ArgbColor getBaseColor()
    {
        return getSeriesColor();
    }

    /**
     * The same as getSeriesColor, under the name the whisker shadows use.
     */
    final ArgbColor getColor()
    {
        return getSeriesColor();
    }

    public final String getNumberFormatOfValues()
    {
        return this.numberFormatOfValues;
    }

    final void setNumberFormatOfValues(String value)
    {
        this.numberFormatOfValues = value;
    }

    public final String getNumberFormatOfXValues()
    {
        return this.numberFormatOfXValues;
    }

    final void setNumberFormatOfXValues(String value)
    {
        this.numberFormatOfXValues = value;
    }

    public final String getNumberFormatOfYValues()
    {
        return this.numberFormatOfYValues;
    }

    final void setNumberFormatOfYValues(String value)
    {
        this.numberFormatOfYValues = value;
    }

    /**
     * The hole of a doughnut series is its group's.
     */
    public final byte getDoughnutHoleSize()
    {
        return this.parentSeriesGroup != null ? this.parentSeriesGroup.getDoughnutHoleSize() : 0;
    }

    /**
     * The angle of the first slice of a pie series is its group's.
     */
    final int getFirstSliceAngle()
    {
        return this.parentSeriesGroup != null ? this.parentSeriesGroup.getFirstSliceAngle() : 0;
    }

    /**
     * How far the slices of a pie series stand out, in percent of the radius.
     */
    final int getExplosion()
    {
        return this.explosion;
    }

    final void setExplosion(int value)
    {
        this.explosion = value;
    }

    /**
     * Whether the series' line runs smoothed through its points (the chart part's c:smooth);
     * false unless it says so.
     */
    private boolean smooth;

    final boolean isSmooth()
    {
        return this.smooth;
    }

    final void setSmooth(boolean value)
    {
        this.smooth = value;
    }

    /**
     * The solid of a 3-D bar or column series (box, cylinder, cone, pyramid), as a code.
     */
    final int getBar3DShape()
    {
        return this.bar3DShape;
    }

    final void setBar3DShape(int value)
    {
        this.bar3DShape = value;
    }

    /**
     * Whether each point of the series takes its own automatic colour.
     */
    final boolean isColorVaried()
    {
        return this.colorVaried;
    }

    final void setColorVaried(boolean value)
    {
        this.colorVaried = value;
    }

    /**
     * Whether the series' group draws series lines (those that join a pie to its second pie or
     * bar).
     */
    final boolean hasSeriesLines()
    {
        return this.parentSeriesGroup != null && this.parentSeriesGroup.hasSeriesLines();
    }

    /**
     * The size of the second plot of a pie of pie or bar of pie series is its group's.
     */
    final int getSecondPieSize()
    {
        return this.parentSeriesGroup != null ? this.parentSeriesGroup.getSecondPieSize() : 75;
    }

    /**
     * The gap between the bars (or boxes) of the series is its group's.
     */
    final int getGapWidth()
    {
        return this.parentSeriesGroup != null ? this.parentSeriesGroup.getGapWidth() : 150;
    }

    /**
     * The formula of the series name as the chart part gives it; empty without one.
     */
    final String getNameReference()
    {
        return this.nameReference;
    }

    final void setNameReference(String value)
    {
        this.nameReference = value;
    }

    /**
     * How the chart part gives the series name: 0 by a formula (with cached text), other codes as
     * literal text.
     */
    final int getNameType()
    {
        return this.nameType;
    }

    final void setNameType(int value)
    {
        this.nameType = value;
    }

    /**
     * The name text as the chart part caches it; null without one.
     */
    final String getNameValue()
    {
        return this.nameValue;
    }

    final void setNameValue(String value)
    {
        this.nameValue = value;
    }

    /**
     * The same as getNameValue, under the name the labels use.
     */
    final String getLiteralName()
    {
        return getNameValue();
    }

    final boolean getShowMeanLine()
    {
        return this.showMeanLine;
    }

    final void setShowMeanLine(boolean value)
    {
        this.showMeanLine = value;
    }

    final boolean getShowMeanMarkers()
    {
        return this.showMeanMarkers;
    }

    final void setShowMeanMarkers(boolean value)
    {
        this.showMeanMarkers = value;
    }

    final boolean getShowInnerPoints()
    {
        return this.showInnerPoints;
    }

    final void setShowInnerPoints(boolean value)
    {
        this.showInnerPoints = value;
    }

    final boolean getShowOutlierPoints()
    {
        return this.showOutlierPoints;
    }

    final void setShowOutlierPoints(boolean value)
    {
        this.showOutlierPoints = value;
    }

    /**
     * How a box-and-whisker series computes its quartiles: 1 inclusive of the median, 0 exclusive
     * (the chart part's statistics write them as 1 and 2, see BoxWhiskerOptionsConverter).
     */
    final int getQuartileMethod()
    {
        return this.quartileMethod;
    }

    final void setQuartileMethod(int value)
    {
        this.quartileMethod = value;
    }

    /**
     * The cached texts of the series name, one a name cell.
     */
    final List<String> values;

    /**
     * The boxes of a box-and-whisker series, built from its data points; built again once the
     * number of points has changed.
     */
    final NativeChartSeriesCollection getPoints()
    {
        if (this.nativePoints == null || this.nativePointCount != this.dataPoints.size())
        {
            this.nativePoints = new NativeChartSeriesCollection(this);
            this.nativePointCount = this.dataPoints.size();
        }
        return this.nativePoints;
    }

    /**
     * Builds the boxes of the series again from its data points as they are now, before a layout
     * of a series whose points are computed from its values.
     */
    final void prepareDataPoints()
    {
        this.nativePoints = new NativeChartSeriesCollection(this);
        this.nativePointCount = this.dataPoints.size();
    }

    /**
     * Drops the cached boxes when the marker changes, so that getPoints builds them again.
     */
    final void onMarkerChanged()
    {
        this.nativePoints = null;
    }

    /**
     * The same as getPoints, under the name the category axis uses.
     */
    final NativeChartSeriesCollection getNativePoints()
    {
        return getPoints();
    }

    private Chart chart;
    private final ChartSeriesCollection parent;
    private ChartSeriesGroup parentSeriesGroup;
    private int type;
    private IStringChartValue name;
    private final ChartDataPointCollection dataPoints;
    private DataLabelCollection labels;
    private final Format format;
    private final Marker marker;
    private TrendlineCollection trendLines;
    private ErrorBarsFormat errorBarsXFormat;
    private ErrorBarsFormat errorBarsYFormat;
    private LegendEntryProperties relatedLegendEntry;
    private long index;
    private String numberFormatOfValues;
    private String numberFormatOfXValues;
    private String numberFormatOfYValues;
    private int explosion;
    private int bar3DShape;
    private boolean colorVaried;
    private String nameReference;
    private int nameType;
    private String nameValue;
    private boolean showMeanLine;
    private boolean showMeanMarkers;
    private boolean showInnerPoints;
    private boolean showOutlierPoints;
    private int quartileMethod;
    private NativeChartSeriesCollection nativePoints;
    private int nativePointCount;
}
