/*
 * Gives a horizontal bar point the anchor points its data labels use: start, end and centre are
 * value-axis positions of the point's stack top or value, taken at the bar's top, middle or bottom
 * edge. getLabelPosition picks one of these from the label's bounds, the point's place in its
 * stack and, through isWithinAxis, the side of the crossing the value lies on. getValueLength
 * turns the value into a length along the value axis for a given layout.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;

class BarDataLabelLayout extends ColumnPointBase {

    public BarDataLabelLayout(DataPoint2 point) {
        super(point);
    }

    /**
     * The left edge of the bar; the same as getX.
     */
    private float getLeftX() {
        return getX();
    }

    /**
     * The top edge of the bar, where its vertical extent starts; the same as getY.
     */
    private float getBaseY() {
        return getY();
    }

    @Override
    PointF2 getStartPoint() {
        // A reversed category axis swaps the ends returned by getStartPoint and getEndPoint. The
        // bar ends where DataLabelLayout places it: at the top of its stack (getValuePosition).
        if (this.getChartGroup().getLayout().categoryAxis.getAxisLayout().getAxis().isPlotOrderReversed()) {
            return new PointF2(this.getChartGroup().getLayout().valueAxis.dataValueToPosition(getValuePosition()), getBaseY());
        }

        return new PointF2(this.getChartGroup().getLayout().valueAxis.dataValueToPosition(getValuePosition()), getBaseY() + getHeight());
    }

    @Override
    PointF2 getCenterPoint() {
        // x comes from the point's own value rather than its stack top, so for a stacked segment
        // it can differ from the start and end points' x.
        return new PointF2(this.getChartGroup().getLayout().valueAxis.dataValueToPosition(this.getValue()), getBaseY() + getHeight() / 2f);
    }


    @Override
    PointF2 getLabelPosition(ChartLabelBase label) {
        PointF2 center = new PointF2(this.getChartGroup().getLayout().valueAxis.dataValueToPosition(this.getValue()), getY() + getHeight() / 2f);
        // Types with neither markers nor stacking anchor labels at the centre; the others choose
        // an edge below.
        if (!ChartTypeCharacterizer.hasDataMarkers(

                this.getChartGroup().getSeriesAdapter().getSeries().getType()) && !ChartTypeCharacterizer.isStacked(

                this.getChartGroup().getSeriesAdapter().getSeries().getType())) {

            return center;
        }

        // start and end are the midpoints of the top and bottom edges, taken at the middle of the
        // layout box rather than at the value position.
        PointF2 start = new PointF2(getLeftX() + getWidth() / 2f, this.getY());
        PointF2 end = new PointF2(getLeftX() + getWidth() / 2f, this.getY() + getHeight());

        // For the first segment of a stack, a label right of centre on a bar within the axis
        // anchors to the centre, and one left of the left edge outside the axis anchors to that
        // edge; a point that is both lowest and highest is tested here first.
        if (isLowestInStack()) {
            if (isWithinAxis() && label.getBounds().getX() > center.getX()) {
                return center;
            }

            if (!isWithinAxis() && label.getBounds().getX() < getLeftX()) {
                return new PointF2(getLeftX(), center.getY());
            }
        }

        // For the last segment the sides swap: left of the left edge within the axis uses the
        // edge, left of centre outside the axis uses the centre.
        if (isHighestInStack()) {
            if (isWithinAxis() && label.getBounds().getX() < getLeftX()) {
                return new PointF2(getLeftX(), center.getY());
            }

            if (!isWithinAxis() && label.getBounds().getX() < center.getX()) {
                return center;
            }
        }

        // Otherwise a label whose top is at or above the centre line anchors to the top edge and
        // any lower one to the bottom edge.
        if (label.getBounds().getY() <= center.getY()) {
            return start;
        }

        return end;
    }

    @Override
    protected void prepareRender(LayoutPoint layout) {
    }

    @Override
    protected void applyLayout(LayoutPoint layout) {
        // Size and offset are copied from the layout point as they are.
        this.setSize(layout.getSize());
        this.setOffset(new PointF2(layout.getLocation().getX(), layout.getLocation().getY()));
    }

    /**
     * The result is the length's fraction of the axis range times layout.getValue(), except on a
     * logarithmic, unstacked axis, which returns a position difference directly. Example: crossing
     * 0, value 40, axis 0 to 100 and a layout value of 300 give 0.4 * 300 = 120.
     */
    final float getValueLength(LayoutPoint layout) {
        ValueAxisBase thisAxis = TypeChecker.<ValueAxisBase>cast(getChartGroup().getLayout().valueAxis, ValueAxisBase.class);
        // On a logarithmic axis the ends are taken as logs so the range is in the same units as
        // the positions.
        double axisMax = thisAxis.getAxisLayout().getAxis().isLogarithmic() ?
                MathUtil.log(thisAxis.getMaxValue(), thisAxis.getAxisLayout().getAxis().getLogBase()) : thisAxis.getMaxValue();
        double axisMin = thisAxis.getAxisLayout().getAxis().isLogarithmic() ?
                MathUtil.log(thisAxis.getMinValue(), thisAxis.getAxisLayout().getAxis().getLogBase()) : thisAxis.getMinValue();
        double rawLen;

        if (ChartTypeCharacterizer.isStacked(getChartGroup().getSeriesAdapter().getSeries().getType())) {
            // For stacked types the length is the value's share of its stack total before
            // normalising: 20 of 80 gives 0.25.
            rawLen = MathUtil.abs(this.getValue())
                    * 1d / getChartGroup().getStackTotal(this.getSeriesIndex());
        } else if (thisAxis.getAxisLayout().getAxis().isLogarithmic()) {
            // The bar runs from its value's log to the crossing, where the bars start (as a
            // column does, ColumnPoint.getPixelHeight); a stacked bar from the top of its stack
            // (getValuePosition, where DataLabelLayout places it) to where the bars below it end.
            double below = getValuePosition() - this.getValue();
            float startPoint = thisAxis.dataValueToPosition(getValuePosition());
            float endPoint = ChartTypeCharacterizer.hasDataMarkers(getChartGroup().getSeriesAdapter().getSeries().getType())
                    && below > 0 ? thisAxis.dataValueToPosition(below) : thisAxis.getUnitSize();
            return MathUtil.max(startPoint, endPoint) - MathUtil.min(startPoint, endPoint);
        } else {
            // With markers the length is measured from zero, otherwise from the axis crossing.
            boolean hasMarkers = ChartTypeCharacterizer.hasDataMarkers(

                    getChartGroup().getSeriesAdapter().getSeries().getType());

            rawLen = MathUtil.abs(hasMarkers ? this.getValue() :
                    thisAxis.getCrossValue() - this.getValue());

        }
        float floatLen = (float) rawLen;
        float maxSize = (float) (axisMax - axisMin);
        float normalizedLen = floatLen / maxSize;

        return normalizedLen * layout.getValue();
    }

    final boolean isWithinAxis() {
        // With markers or stacking the crossing is taken as 0 whatever the axis setting.
        double crossVal = getChartGroup().getLayout().valueAxis.getCrossValue();
        if (ChartTypeCharacterizer.hasDataMarkers(
                getChartGroup().getSeriesAdapter().getSeries().getType())
                || ChartTypeCharacterizer.isStacked(

                getChartGroup().getSeriesAdapter().getSeries().getType())) {
            crossVal = 0;
        }

        // on a logarithmic axis the cross value is in log units, so the value's log is compared
        double value = getChartGroup().getLayout().valueAxis.isLogarithmicScale()
                ? getChartGroup().getLayout().valueAxis.getAxis().toLogValue(this.getValue()) : this.getValue();
        // False only when the value lies past the crossing against the axis direction: below it on
        // a normal axis or above it on a reversed one. A value equal to the crossing counts as
        // within; crossing 10 and value 5 on a normal axis give false.
        return !((value < crossVal &&
                !getChartGroup().getLayout().valueAxis.getAxisLayout().getAxis().isPlotOrderReversed())
                || (getChartGroup().getLayout().valueAxis.getAxisLayout().getAxis().isPlotOrderReversed() &&
                value > crossVal));
    }

    /**
     * Mirror of getStartPoint: the end takes whichever horizontal edge the start does not.
     */
    @Override
    PointF2 getEndPoint() {
        if (getChartGroup().getLayout().categoryAxis.getAxisLayout().getAxis().isPlotOrderReversed()) {
            return new PointF2(this.getChartGroup().getLayout().valueAxis.dataValueToPosition(getValuePosition()), getBaseY() + getHeight());
        }

        return new PointF2(this.getChartGroup().getLayout().valueAxis.dataValueToPosition(getValuePosition()), getBaseY());
    }
}
