/*
 * Base class of a drawn trendline: it fits a regression to a series' non-empty values, holds
 * fitted points as child layout elements and draws a line through them. computeTrendline gathers x
 * and y values and passes them to computeRegression, which stores the slope and coefficients;
 * addFittedPoint adds the points to draw. During layout, measure sizes the optional
 * equation/R-squared label and the points. arrange maps each point's values through the chart's
 * axes and places the label beside one end point. draw then joins the point centres in x order,
 * clipped to the parent's bounds. getRange and getBarRange widen a caller's min/max by the fitted
 * values.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.collections.DoubleLists;
import com.aspose.slides.internal.drawing.ValueAxisInfo;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.CompareUtil;
import com.aspose.slides.ms.System.Comparer;
import com.aspose.slides.ms.System.FloatChecks;

abstract class Trendline2 extends ChartLabelElement {
    /**
     * Fitted points in the order they were added. arrange reads the first one, so layout needs at
     * least one point here.
     */
    List<DataPoint> points = new List<DataPoint>();

    private ChartAxisHost trendlineModel;
    private AxisElement chart;
    private TrendlineLabels equationLabel;

    /**
     * slope, intercept and coefficients are set only through their setters. intercept is set in
     * the constructor only when the model gives a fixed intercept.
     */
    private double slope;
    private double intercept;
    private double[] coefficients;

    /**
     * The label element is created and added as a child only when the equation or the R-squared
     * value is shown. A fixed intercept is copied so computeRegression can force the fit through
     * it.
     */
    Trendline2(ChartAxisHost trendlineModel, AxisElement chart) {
        this.trendlineModel = trendlineModel;
        this.chart = chart;

        if (trendlineModel.getTrendline().getDisplayEquation() || trendlineModel.getTrendline().getDisplayRSquaredValue()) {
            equationLabel = new TrendlineLabels(this);
            addChild(equationLabel);
        }

        if (hasIntercept())
            setIntercept(trendlineModel.getTrendline().getIntercept());
    }

    /**
     * Draws the line only when there are at least two points. lines chooses between replacing the
     * geometry's points and appending them.
     */
    private void applyLineFormat(List<PointF2> points,
                                 ChartAxisHost trendlineModel,
                                 boolean lines, ChartLayout chartFrame) {
        PointF2[] pointsArray = points.toArray(new PointF2[0]);
        if (pointsArray.length > 1) {
            LineGeometry geometry = new LineGeometry();
            if (lines)
                geometry.setPoints(pointsArray);
            else
                geometry.addPoints(pointsArray);

            FormatApplier.applyPoints(trendlineModel.getColor().copy(),
                    ArgbColor.Black.copy(), chartFrame, geometry, (Format) trendlineModel.getTrendline().getFormat());
        }
    }

    public int getKind() {
        return 4;
    }

    final ChartAxisHost getTrendlineModel() {
        return trendlineModel;
    }

    /**
     * Converts each fitted point's values to log space on every axis set to logarithmic: y on the
     * value axis and x on the category axis.
     */
    final void applyLogScale() {
        for (DataPoint point : points) {
            if (getChart().getAxes().valueAxis.getScaling().getAxis().isLogarithmic())
                point.setYValue(getChart().getAxes().valueAxis.getScaling().logValue(point.getYValue()));
            if (getChart().getAxes().categoryAxis.getScaling().getAxis().isLogarithmic())
                point.setXValue(getChart().getAxes().categoryAxis.getScaling().logValue(point.getXValue()));
        }
    }

    final double[] getCoefficients() {
        return coefficients;
    }

    /**
     * Makes a new fitted point a child of the trendline: its place is then taken from the
     * trendline's, and it is measured, arranged and drawn with it.
     */
    final void initPoint(DataPoint point) {
        addChild(point);
    }

    /**
     * Adds a fitted point at x with the value y as a child (see initPoint). With between-categories
     * placement the point moves half a category to the right, to the category's centre.
     */
    final void addFittedPoint(double x, double y) {
        DataPoint point = new DataPoint();
        initPoint(point);
        points.addItem(point);
        point.setYValue(y);
        point.setXValue(getChart().getAxes().horizontalAxis.getAxisFormat().isBetweenCategories() ? x + 0.5 : x);
    }

    final void setSlope(double value) {
        slope = value;
    }

    /**
     * Measures the label first, then each fitted point. The trendline's own size is left unchanged
     * here.
     */
    @Override
    protected void measure(LayoutPoint layoutPoint) {
        if (equationLabel != null)
            equationLabel.measureLayout(layoutPoint);

        for (DataPoint point : points)
            point.measureLayout(layoutPoint);
    }

    final void setCoefficients(double[] value) {
        coefficients = value;
    }

    /**
     * Fits y against a single x column. With a fixed intercept, the intercept is subtracted from
     * every y, in place in the caller's array, and a fit through the origin is used. Example:
     * intercept 2 and y values 3 and 5 become 1 and 3.
     */
    protected void computeRegression(double[] xValues, double[] yValues) {
        double[][] pX = new double[yValues.length][];
        for (int i = 0; i < yValues.length; i++) {
            pX[i] = new double[]{ xValues[i] };
        }

        double[][] coeff;
        if (hasIntercept()) {
            for (int i = 0; i < yValues.length; i++)
                yValues[i] -= getIntercept2();

            coeff = RegressionSolver.fitThroughOrigin(yValues, pX);
        } else {
            coeff = RegressionSolver.fit(yValues, pX);
        }

        // Copies the first row of the solver output. With a fixed intercept, its last entry is
        // replaced by the intercept, so the stored coefficients include it.
        double[] array = new double[coeff[0].length];
        for (int i = 0; i < array.length; i++) {
            array[i] = coeff[0][i];
            if (i == array.length - 1 && hasIntercept())
                array[i] = getIntercept2();
        }

        // The slope is read from the first entry of the solver's third row.
        setSlope(coeff[2][0]);
        setCoefficients(array);
    }

    /**
     * Fills xValues[0] and yValues[0], each a one-slot array used as an output parameter. Empty
     * series points are left out, so both arrays have the same length.
     */
    protected final void collectValues(double[][] xValues, double[][] yValues) {
        List<Double> xList = new List<Double>();
        List<Double> yList = new List<Double>();

        // The fit is made in value space (the fitted points are placed on the axes later, in
        // arrange): each series point's x value (its 1-based position where it has none) and its
        // value.
        for (int i = 0; i < getChart().values.size(); i++) {
            DataPoint2 point = getChart().values.get_Item(i);
            if (!point.isEmpty()) {
                xList.addItem(getPointX(i));
                yList.addItem(point.getValue());
            }
        }

        xValues[0] = DoubleLists.toArray(xList);
        yValues[0] = DoubleLists.toArray(yList);
    }

    /**
     * The x value of the series' point at the index; its 1-based position for a point without one
     * (the points of a category axis).
     */
    protected final double getPointX(int index) {
        Double x = getChart().values.get_Item(index).getXValue();
        return x != null ? x.doubleValue() : index + 1;
    }

    final double getSlope() {
        return slope;
    }

    /**
     * Widens min[0] and max[0] by the fitted y values, skipping NaN. The caller supplies the
     * starting bounds.
     */
    final void getBarRange(double[] min, double[] max) {
        for (DataPoint point : points) {
            if (FloatChecks.isNaN(point.getYValue()))
                continue;

            if (point.getYValue() > max[0])
                max[0] = point.getYValue();

            if (point.getYValue() < min[0])
                min[0] = point.getYValue();
        }
    }

    protected final AxisElement getChart() {
        return chart;
    }

    /**
     * Points are sorted by their laid-out x before drawing, so the line runs left to right
     * whatever order they were added in.
     */
    @Override
    protected void draw() {
        List<PointF2> pointList = new List<PointF2>();

        for (DataPoint pnt : points) {
            pointList.addItem(pnt.getLayoutRect().getCenter());
        }

        pointList.sort(new Comparer<PointF2>() {
            @Override
            public int compare(PointF2 lhs, PointF2 rhs) {
                return CompareUtil.compare(lhs.getX(), rhs.getX());
            }
        });

        RectangleF chartBounds = new RectangleF(getParent().getAbsoluteX(),
                getParent().getAbsoluteY(), getParent().getWidth(), getParent().getHeight());

        // Clipping is set to the parent's rectangle and restored in finally, so a failure while
        // drawing still restores the earlier state.
        ProtectedStateHolder regression = new ProtectedStateHolder(getTrendlineModel().getChart().getFormat());
        regression.applyClip(chartBounds);
        try {
            applyLineFormat(pointList, getTrendlineModel(),
                    getTrendlineModel().getTrendline().getTrendlineType() != 3,
                    getTrendlineModel().getChart().getFormat());
        } finally {
            regression.restore();
        }
    }

    final void setIntercept(double value) {
        intercept = value;
    }

    /**
     * Places every fitted point from its values. On bar charts the axes swap: y goes through the
     * category axis to x, and x through the value axis to y. leftBottom tracks the topmost point
     * on bar charts and the rightmost point otherwise; the label is placed next to it.
     */
    @Override
    protected void arrange(LayoutPoint layoutPoint) {
        DataPoint leftBottom = points.get_Item(0);
        for (DataPoint point : points) {
            if (ChartTypeCharacterizer.isChartTypeBar(getChart().getGroup().getSeries().getType())) {
                point.setX(getChart().getAxes().categoryAxis.toLayout(point.getYValue()));
                point.setY(getChart().getAxes().valueAxis.toLayout(point.getXValue()));
                if (point.getTop() < leftBottom.getTop())
                    leftBottom = point;
            } else {
                point.setY(getChart().getAxes().valueAxis.toLayout(point.getYValue()));
                point.setX(getChart().getAxes().categoryAxis.toLayout(point.getXValue()));

                if (TypeChecker.isInstance(getChart().getAxes().categoryAxis, CategoryAxisLayout.class)) {
                    // On a category axis with static scaling or a data table, points move right by
                    // half a category unit to sit at the category's centre.
                    if (getChart().getAxes().categoryAxis.getScaling().isStaticValue() || getChart().getGroup().getChartElement().getChart().hasDataTable())
                        point.setX(point.getLeft() + TypeChecker.cast(getChart().getAxes().categoryAxis, CategoryAxisLayout.class).getUnitLength() / 2.0f);
                }

                if (point.getLeft() > leftBottom.getLeft())
                    leftBottom = point;
            }
            point.arrangeContent();
        }

        if (equationLabel != null) {
            // The label ends 4 units left of the chosen point and is centred on its top edge
            // vertically.
            equationLabel.setX(leftBottom.getLeft() - equationLabel.getWidth() - 4.0f);
            equationLabel.setY(leftBottom.getTop() - equationLabel.getHeight() / 2.0f);

            ValueAxisInfo info = getTrendlineModel().getTrendline().getLabelModel().getLayout();
            // A manual label layout shifts the label by fractions of the chart format's size.
            // Example: offset x 0.1 on a 500-wide chart moves it 50 to the right.
            if (info != null && info.getPlotArea() != null && info.getPlotArea().getX() != null && info.getPlotArea().getY() != null) {
                double offsetX = info.getPlotArea().getX().getValue();
                double offsetY = info.getPlotArea().getY().getValue();

                float width = getTrendlineModel().getChart().getFormat().getWidth();
                float height = getTrendlineModel().getChart().getFormat().getHeight();

                equationLabel.setX(equationLabel.getLeft() + (float) (width * offsetX));
                equationLabel.setY(equationLabel.getTop() + (float) (height * offsetY));
            }

            equationLabel.arrangeContent();
        }
    }

    /**
     * On bar charts the range comes from the fitted y values; otherwise from the fitted x values,
     * skipping NaN. It only widens the bounds passed in.
     */
    final void getRange(double[] min, double[] max) {
        if (ChartTypeCharacterizer.isChartTypeBar(getChart().getGroup().getSeries().getType()))
            getBarRange(min, max);
        else {
            for (DataPoint point : points) {
                if (FloatChecks.isNaN(point.getXValue()))
                    continue;

                if (point.getXValue() > max[0]) max[0] = point.getXValue();
                if (point.getXValue() < min[0]) min[0] = point.getXValue();
            }
        }
    }

    /**
     * Collects values first, because computeRegression works on those arrays and changes them when
     * there is a fixed intercept.
     */
    protected final void computeTrendline() {
        double[][] xValues = new double[1][];
        double[][] yValues = new double[1][];

        collectValues(xValues, yValues);

        computeRegression(xValues[0], yValues[0]);
    }

    /**
     * A NaN intercept in the model means no fixed intercept.
     */
    protected final boolean hasIntercept() {
        return !FloatChecks.isNaN(getTrendlineModel().getTrendline().getIntercept());
    }

    final double getIntercept2() {
        return intercept;
    }
}
