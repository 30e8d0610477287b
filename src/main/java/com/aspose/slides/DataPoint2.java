package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * A data point as the chart layout draws it: the values of a series' data point read once for
 * the layout (from the workbook when it is loaded, else from the values the chart part caches),
 * its position on the category axis, whether it is empty, its number formats and its label.
 * A point made without a data point stands for a missing point of the series.
 */
class DataPoint2
{
    private final ChartDataPoint point;
    private final ChartSeriesAdapter2 seriesAdapter;
    private boolean empty;
    private Double xValue;
    private DataLabelTextBuilder2 labelBuilder;
    private MarkerAdapter markerShape;
    private final List<PointF2[]> edges = new List<PointF2[]>();
    private final List<LineGeometry> faces = new List<LineGeometry>();
    private final List<LineGeometry> sideFaces = new List<LineGeometry>();
    private final List<LineGeometry> shadedFaces = new List<LineGeometry>();
    private final List<Float> shadeFactors = new List<Float>();
    private LineGeometry face;
    private LineGeometry borderGeometry;
    private LineGeometry shadowGeometry;
    private RectangleF bounds;
    private RectangleF labelBounds;
    private PointF2 connectorStart;
    private PointF2 connectorEnd;

    DataPoint2(ChartDataPoint point, ChartSeriesAdapter2 seriesAdapter)
    {
        this.point = point;
        this.seriesAdapter = seriesAdapter;
        this.empty = point == null;
        if (point != null)
        {
            double x = readValue(point.getXValue(), point.getXValueData());
            this.xValue = Double.isNaN(x) ? null : Double.valueOf(x);
        }
    }

    /**
     * Whether the layout reads the series' values from its workbook (loaded) rather than from the
     * chart part's cache.
     */
    private boolean readsCells()
    {
        return ((ChartData) this.point.getParentCollection().getParentSeries().getChart().getChartData())
                .getWorkbookState().getState() == 2;
    }

    /**
     * A value of the point: a literal as it is, a cell's value once the workbook is loaded, else
     * the cached value; NaN when there is none or it is no number.
     */
    private double readValue(IBaseChartValue value, DataPointEntry cached)
    {
        if (value.getDataSourceType() != 0 || readsCells())
        {
            Object data = value.getData();
            if (data instanceof Number)
            {
                return ((Number) data).doubleValue();
            }
            if (value instanceof IDoubleChartValue)
            {
                return ((IDoubleChartValue) value).toDouble();
            }
            return Double.NaN;
        }

        Object cachedValue = cached.getValue();
        return cachedValue instanceof Number ? ((Number) cachedValue).doubleValue() : Double.NaN;
    }

    /**
     * The series' data point; null for a missing point.
     */
    final ChartDataPoint getDataPoint()
    {
        return this.point;
    }

    /**
     * The same as getDataPoint, under the name the scale calculator uses.
     */
    final ChartDataPoint getPointData()
    {
        return this.point;
    }

    /**
     * The same as getDataPoint, under the name the pie points use for the point's marker.
     */
    final ChartDataPoint getMarkerOwner()
    {
        return this.point;
    }

    final ChartSeriesAdapter2 getSeriesAdapter()
    {
        return this.seriesAdapter;
    }

    /**
     * The same as getSeriesAdapter, under the name the layouts use.
     */
    final ChartSeriesAdapter2 getSeries()
    {
        return this.seriesAdapter;
    }

    /**
     * The same as getSeriesAdapter, under the name the pie points use.
     */
    final ChartSeriesAdapter2 getSeriesInfo()
    {
        return this.seriesAdapter;
    }

    /**
     * The position of the point in its series; -1 for a missing point.
     */
    final int getPointIndex()
    {
        return this.point == null ? -1 : this.point.getIndex();
    }

    final boolean isEmpty()
    {
        return this.empty;
    }

    final void setEmpty(boolean value)
    {
        this.empty = value;
    }

    /**
     * An empty point is not drawn.
     */
    final boolean isHidden()
    {
        return this.empty;
    }

    /**
     * A missing point has no data point behind it, and so no label.
     */
    final boolean isDeleted()
    {
        return this.point == null;
    }

    /**
     * The value the point is drawn at: its value in a series of values, its y value in a series
     * of x and y values; NaN for a missing point or one without a value.
     */
    final double getValue()
    {
        if (this.point == null)
        {
            return Double.NaN;
        }
        if (ChartTypeCharacterizer.isSeriesUsesValueCoordinate(this.point.getParentCollection().getParentSeries().getType()))
        {
            return readValue(this.point.getValue(), this.point.getValueData());
        }
        return readValue(this.point.getYValue(), this.point.getYValueData());
    }

    /**
     * The point's value on the value axis, as the layouts read it (AxisScaleCalculator's ranges,
     * the bar, line and area layouts): the same as getValue, the value of a series of values and
     * the y value of a series of x and y values. It read only the y value, which a series of
     * values (bars, lines, areas, pies) never has, so every such point was NaN.
     */
    final double getYValue()
    {
        return getValue();
    }

    /**
     * The x value of the point, or the position on the category axis the layout gave it; null
     * when it has neither.
     */
    final Double getXValue()
    {
        return this.xValue;
    }

    final void setXValue(double value)
    {
        this.xValue = value;
    }

    final double getBubbleSize()
    {
        return this.point == null ? Double.NaN : readValue(this.point.getBubbleSize(), this.point.getBubbleSizeData());
    }

    /**
     * The fill of the point's own format.
     */
    final IFillFormat getFillFormat()
    {
        return this.point.getFormat().getFill();
    }

    /**
     * The number format of the values, as the series gives it.
     */
    final String getNumberFormat()
    {
        return this.seriesAdapter.getSeries().getNumberFormatOfValues();
    }

    final String getXValueFormat()
    {
        return this.seriesAdapter.getSeries().getNumberFormatOfXValues();
    }

    final String getYValueFormat()
    {
        return this.seriesAdapter.getSeries().getNumberFormatOfYValues();
    }

    /**
     * The number format of the cell the y value (or value) comes from; the series' format when
     * the value has no cell or its cell has no format of its own.
     */
    final String getSourceYValueFormat()
    {
        IDoubleChartValue value = ChartTypeCharacterizer.isSeriesUsesValueCoordinate(this.point.getParentCollection().getParentSeries().getType())
                ? this.point.getValue()
                : this.point.getYValue();
        if (value.getDataSourceType() == 0 && value.getAsCell() != null)
        {
            String format = value.getAsCell().getCustomNumberFormat();
            if (format != null && format.length() > 0)
            {
                return format;
            }
        }
        return ChartTypeCharacterizer.isSeriesUsesValueCoordinate(this.point.getParentCollection().getParentSeries().getType())
                ? getNumberFormat()
                : getYValueFormat();
    }

    /**
     * The number format of the bubble sizes: the format of the bubble size's cell, else the
     * series' value format.
     */
    final String getBubbleSizeFormat()
    {
        IDoubleChartValue value = this.point.getBubbleSize();
        if (value.getDataSourceType() == 0 && value.getAsCell() != null)
        {
            String format = value.getAsCell().getCustomNumberFormat();
            if (format != null && format.length() > 0)
            {
                return format;
            }
        }
        return getNumberFormat();
    }

    /**
     * The number format of the point's category: that of the category's cell; the x value format
     * when the category has no cell of its own.
     */
    final String getCategoryNumberFormat()
    {
        IChartCategoryCollection categories = this.point.getParentCollection().getParentSeries().getChart().getChartData().getCategories();
        int index = getPointIndex();
        if (index >= 0 && index < categories.size())
        {
            IChartDataCell cell = ((ChartCategory) categories.get_Item(index)).getAsCell();
            if (cell != null && cell.getCustomNumberFormat() != null && cell.getCustomNumberFormat().length() > 0)
            {
                return cell.getCustomNumberFormat();
            }
        }
        return getXValueFormat();
    }

    /**
     * The same as getCategoryNumberFormat, under the name the 3-D axis renderer uses.
     */
    final String getCategoryText()
    {
        return getCategoryNumberFormat();
    }

    /**
     * The same as getCategoryNumberFormat, under the name the axis renderer uses.
     */
    final String getLabelText()
    {
        return getCategoryNumberFormat();
    }

    /**
     * The data label of the series' data point; null for a missing point.
     */
    final DataLabel getDataLabel()
    {
        return this.point == null ? null : (DataLabel) this.point.getLabel();
    }

    /**
     * What draws the point's label, made on first use; null for a missing point.
     */
    final DataLabelTextBuilder2 getDataLabelBuilder()
    {
        if (this.labelBuilder == null && this.point != null)
        {
            this.labelBuilder = new DataLabelTextBuilder2(getDataLabel(), this.seriesAdapter.getChart());
        }
        return this.labelBuilder;
    }

    /**
     * The same as getDataLabelBuilder, under the name the layouts use.
     */
    final DataLabelTextBuilder2 getLabel()
    {
        return getDataLabelBuilder();
    }

    /**
     * The same as getDataLabelBuilder, under the name the column layouts use.
     */
    final DataLabelTextBuilder2 getLabelInfo()
    {
        return getDataLabelBuilder();
    }

    /**
     * The same as getDataPoint, under the names the label texts use.
     */
    final ChartDataPoint getChartDataPoint()
    {
        return this.point;
    }

    /** The same as getDataPoint. */
    final ChartDataPoint getChartPoint()
    {
        return this.point;
    }

    /** The same as getDataPoint. */
    final ChartDataPoint getPoint()
    {
        return this.point;
    }

    /**
     * The same as getSeriesAdapter, under the names the labels and points use for the series
     * and the chart layout it belongs to.
     */
    final ChartSeriesAdapter2 getSeriesModel()
    {
        return this.seriesAdapter;
    }

    /** The same as getSeriesAdapter. */
    final ChartSeriesAdapter2 getSeriesContext()
    {
        return this.seriesAdapter;
    }

    /** The same as getSeriesAdapter. */
    final ChartSeriesAdapter2 getChartContext()
    {
        return this.seriesAdapter;
    }

    /** The same as getSeriesAdapter. */
    final ChartSeriesAdapter2 getLayoutContext()
    {
        return this.seriesAdapter;
    }

    /** The same as getPointIndex. */
    final int getCategoryIndex()
    {
        return getPointIndex();
    }

    /** The same as getValue. */
    final double getNumericValue()
    {
        return getValue();
    }

    /** The same as getBubbleSize. */
    final double getBubbleValue()
    {
        return getBubbleSize();
    }

    /**
     * The point's place on the category axis: its x value, or the position the layout gave it;
     * NaN when it has neither.
     */
    final double getCategoryValue()
    {
        return this.xValue == null ? Double.NaN : this.xValue.doubleValue();
    }

    /** The same as getCategoryNumberFormat. */
    final String getCategoryFormat()
    {
        return getCategoryNumberFormat();
    }

    /**
     * The number format of the point's value as its source gives it; the same as
     * getSourceYValueFormat.
     */
    final String getValueFormat()
    {
        return getSourceYValueFormat();
    }

    /** The same as getSourceYValueFormat. */
    final String getSourceFormat()
    {
        return getSourceYValueFormat();
    }

    /** The same as getSourceYValueFormat, under the name the data table uses. */
    final String getText()
    {
        return getSourceYValueFormat();
    }

    /**
     * The series' own number format of the values the point is drawn at: the format of the
     * values in a series of values, of the y values in a series of x and y values.
     */
    final String getDefaultFormat()
    {
        return ChartTypeCharacterizer.isSeriesUsesValueCoordinate(this.seriesAdapter.getSeries().getType())
                ? getNumberFormat()
                : getYValueFormat();
    }

    /**
     * The effects of the point's own format.
     */
    final IEffectFormat getFormatting()
    {
        return this.point.getFormat().getEffect();
    }

    /**
     * The marker of the point placed for drawing (the legend key places it): the point's own
     * marker, or the series' marker for a missing point; made on first use.
     */
    final MarkerAdapter getMarkerShape()
    {
        if (this.markerShape == null)
        {
            IMarker marker = this.point != null ? this.point.getMarker() : this.seriesAdapter.getSeries().getMarker();
            this.markerShape = new MarkerAdapter(this.seriesAdapter.getChart(), marker, this.seriesAdapter);
        }
        return this.markerShape;
    }

    // ---- drawing in the point's format ----

    /**
     * Fills the geometry in the fill of the point's format, the series colour where the format
     * leaves it to the chart.
     */
    final void fillGeometry(LineGeometry geometry)
    {
        FormatApplier.applyShapeFill(ArgbColor.Empty.copy(), this.point.getAutomaticColor().copy(),
                this.seriesAdapter.getChart(), geometry, (Format) this.point.getFormat());
    }

    /**
     * Outlines the geometry in the line and effects of the point's format, the series colour
     * where the format leaves it to the chart.
     */
    final void clipGeometry(LineGeometry geometry)
    {
        FormatApplier.applyShapeOutline(this.point.getAutomaticColor().copy(), ArgbColor.Empty.copy(),
                this.seriesAdapter.getChart(), geometry, (LineFormat) this.point.getFormat().getLine(), null,
                this.point.getFormat().getEffect(), 1f);
    }

    /**
     * Draws the effects of the point's format (shadow, glow and the like) for the rectangle, on
     * their own: the shape carrying them is neither filled nor outlined, so the point's fill and
     * outline can be drawn over them afterwards.
     */
    final void applyClip(RectangleF rect)
    {
        ChartLayout layout = this.seriesAdapter.getChart();
        LineGeometry geometry = new LineGeometry();
        try
        {
            geometry.addRectangle(rect);
            layout.getRenderContext().drawPath(geometry, null,
                    FormatApplier.createFill(ArgbColor.Empty.copy(), null, layout, 1f, geometry, this.point.getFormat().getEffect()));
        }
        finally
        {
            geometry.dispose();
        }
    }

    /**
     * Fills the rectangle as fillGeometry fills a geometry.
     */
    final void drawFill(RectangleF rect)
    {
        LineGeometry geometry = new LineGeometry();
        try
        {
            geometry.addRectangle(rect);
            fillGeometry(geometry);
        }
        finally
        {
            geometry.dispose();
        }
    }

    /**
     * Outlines the rectangle as clipGeometry outlines a geometry.
     */
    final void drawOutline(RectangleF rect)
    {
        LineGeometry geometry = new LineGeometry();
        try
        {
            geometry.addRectangle(rect);
            clipGeometry(geometry);
        }
        finally
        {
            geometry.dispose();
        }
    }

    /**
     * Draws the point's solid in a 3-D chart: the face geometry extruded by depth at the depth
     * position z through the chart's 3-D renderer, filled and outlined as fillGeometry and
     * clipGeometry do in 2-D. direction is the way the value runs in the plane of the face
     * ((1, 0) from the bar and column renderers); the renderer extrudes along the chart's depth
     * axis whichever it is, so it does not change the solid.
     */
    final void render3D(LineGeometry geometry, float depth, float z, Direction2D direction)
    {
        draw(geometry, depth, z, new PointF2(direction.getX(), direction.getY()));
    }

    /**
     * render3D with the direction as a point.
     */
    final void draw(LineGeometry geometry, float depth, float z, PointF2 direction)
    {
        ChartLayout layout = this.seriesAdapter.getChart();
        Format format = (Format) this.point.getFormat();
        ShapeRenderable fill = FormatApplier.createFill(this.point.getAutomaticColor().copy(),
                (FillFormat) format.getFill(), layout, 1f, geometry, format.getEffect());
        LineFormatState line = FormatApplier.createLineState(this.point.getAutomaticColor().copy(),
                (LineFormat) format.getLine(), layout, 1f);
        layout.getRenderer3D().renderShape(geometry.getBounds(), fill, line, geometry, depth, z);
    }

    // ---- geometry the layouts build for the point ----

    /**
     * An edge of the point's solid (a 3-D bar), from start to end.
     */
    final void addEdge(PointF2 start, PointF2 end)
    {
        this.edges.addItem(new PointF2[] {start, end});
    }

    final List<PointF2[]> getEdges()
    {
        return this.edges;
    }

    /**
     * A face of the point's solid drawn at full brightness.
     */
    final void addFace(LineGeometry geometry)
    {
        this.faces.addItem(geometry);
    }

    final List<LineGeometry> getFaces()
    {
        return this.faces;
    }

    /**
     * A face of the solid drawn darkened by the factor (0 keeps the colour, 1 is black).
     */
    final void addShadedFace(LineGeometry geometry, float factor)
    {
        this.shadedFaces.addItem(geometry);
        this.shadeFactors.addItem(factor);
    }

    final List<LineGeometry> getShadedFaces()
    {
        return this.shadedFaces;
    }

    /**
     * The factor of the shaded face at the same index.
     */
    final float getShadeFactor(int index)
    {
        return this.shadeFactors.get_Item(index);
    }

    /**
     * A side face of the solid.
     */
    final void addSideFace(LineGeometry geometry)
    {
        this.sideFaces.addItem(geometry);
    }

    final List<LineGeometry> getSideFaces()
    {
        return this.sideFaces;
    }

    /**
     * The face of the solid nearest the viewer; its label is placed against it.
     */
    final LineGeometry getFace()
    {
        return this.face;
    }

    final void setFace(LineGeometry value)
    {
        this.face = value;
    }

    // The legend key of the point is drawn as it is placed (the legend calls nothing else for it):
    // border geometry outlined, shadow geometry filled, bounds outlined, label bounds filled and
    // outlined (as the series' key draws its label bounds), the connector as a line in the
    // point's line format.

    final LineGeometry getBorderGeometry()
    {
        return this.borderGeometry;
    }

    final void setBorderGeometry(LineGeometry value)
    {
        this.borderGeometry = value;
        clipGeometry(value);
    }

    final LineGeometry getShadowGeometry()
    {
        return this.shadowGeometry;
    }

    final void setShadowGeometry(LineGeometry value)
    {
        this.shadowGeometry = value;
        fillGeometry(value);
    }

    /**
     * The box of the point as drawn.
     */
    final RectangleF getBounds()
    {
        return this.bounds;
    }

    final void setBounds(RectangleF value)
    {
        this.bounds = value;
        drawOutline(value);
    }

    /**
     * The box its label is placed against.
     */
    final RectangleF getLabelBounds()
    {
        return this.labelBounds;
    }

    final void setLabelBounds(RectangleF value)
    {
        this.labelBounds = value;
        drawFill(value);
        drawOutline(value);
    }

    /**
     * The line drawn for the point from start to end (a line series' key in the legend).
     */
    final void setConnector(PointF2 start, PointF2 end)
    {
        this.connectorStart = start;
        this.connectorEnd = end;
        FormatApplier.applyLine(start, end, this.point.getAutomaticColor().copy(),
                (LineFormat) this.point.getFormat().getLine(), this.seriesAdapter.getChart());
    }

    final PointF2 getConnectorStart()
    {
        return this.connectorStart;
    }

    final PointF2 getConnectorEnd()
    {
        return this.connectorEnd;
    }
}
