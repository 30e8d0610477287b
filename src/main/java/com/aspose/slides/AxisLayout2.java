package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;

/**
 * Value-axis layout that enlarges an automatic major unit until tick labels fit, then places each
 * label by its value.
 */
class AxisLayout2 extends ValueAxisScaling {
    AxisLayout2(AxisLayout axis) {
        super(axis);
    }

    @Override
    public com.aspose.slides.internal.graphics.SizeF measureLabelSize() {
        return getLabelLocation();
    }

    @Override
    protected void computeRange(LayoutPoint lengthContext) {
        // Increase major unit until labels are not overlapped.
        float length = (TypeChecker.checkedCast(getAxis().getChartContext().getChart().getPlotArea(),
                ChartPlotArea.class).isLocationAutocalculated()
                        ? TypeChecker.checkedCast(getChartLayout(), ChartLayoutManager2.class).computeInnerBounds(new LayoutPoint(getAxis().getChartContext().getWidth(), getAxis().getChartContext().getHeight())).getWidth()
                        : lengthContext.getWidth()) / (labels.size() - 1) /* label count - 1 */;

        // Three labels are expected when the range reaches below zero, two otherwise.
        float expectedVisibleLabelCount = MathUtil.min(TypeChecker.convert(labels.get_Item(0).getValue(), double.class).doubleValue(),
                TypeChecker.convert(labels.get_Item(labels.size() - 1).getValue(), double.class).doubleValue()) < 0.0
                        ? 3.0F
                        : 2.0F;

        // The height of a single "0" is the space kept between neighbouring labels in the fit
        // test below.
        float labelHeight = measureText("0").getHeight();
        // The widest label is measured as layoutPlot measures the extents. (A fixed 7.5 label
        // heights per gap thinned axes of 1 to 10 down to 0, 5 and 10.)
        float labelWidth = measureLabel(lengthContext).getWidth();

        // Retry with a larger unit while the labels do not fit.
        if (getAxis().isAutoMajorUnit() && labels.size() > expectedVisibleLabelCount
                && labelWidth + labelHeight > length) {
            // Runs only for an automatic unit with more labels than expected and labels that need
            // more room than one gap between them. The arrays carry the results back from
            // computeNiceUnit.
            double[] unitRef = { majorUnit };
            double[] factorRef = { 0.0 };
            AxisScaleCalculator.computeNiceUnit(unitRef[0], unitRef, factorRef, getAxis());
            majorUnit = unitRef[0];
            double factor = factorRef[0];
            // Each retry makes the unit ten times larger, so fewer labels are produced and the
            // recursion below ends.
            majorUnit *= 10.0;
            // Ticks must be rebuilt before the recursive call, which measures the new label list.
            computeTicks();
            trimToData();
            computeRange(lengthContext);
        }

        // Store the value range covered by the first and last label.
        if (labels.size() >= 2) {
            // Labels may be in either order after layoutAxis reverses them, so min and max come
            // from both ends.
            scaleMin = MathUtil.min(TypeChecker.convert(labels.get_Item(0).getValue(), double.class).doubleValue(),
                    TypeChecker.convert(labels.get_Item(labels.size() - 1).getValue(), double.class).doubleValue());
            scaleMax = MathUtil.max(TypeChecker.convert(labels.get_Item(0).getValue(), double.class).doubleValue(),
                    TypeChecker.convert(labels.get_Item(labels.size() - 1).getValue(), double.class).doubleValue());
            if (getAxis().isTextRotated()) {
                getAxis().setMinValue((getAxis().isAutoMajorUnit() ? majorUnit : getAxis().getMajorUnit()) / 5.0);
            }
        }
    }

    /**
     * After the unit is enlarged to fit the labels, an automatic end keeps to the data: the outer
     * label beyond zero is dropped while the next one still reaches the data, so data 0 to 10
     * thinned to a unit of 10 ends at 10, not 20. Two labels always stay.
     */
    private void trimToData() {
        boolean trimmed = true;
        while (trimmed && labels.size() > 2) {
            trimmed = false;
            int last = labels.size() - 1;
            boolean ascending = labelValue(0) < labelValue(last);
            int top = ascending ? last : 0;
            int nextTop = ascending ? last - 1 : 1;
            int bottom = ascending ? 0 : last;
            int nextBottom = ascending ? 1 : last - 1;
            if (getLayout().getAxis().isAutomaticMaxValue() && labelValue(top) > 0.0
                    && labelValue(nextTop) >= 0.0 && labelValue(nextTop) >= dataMax) {
                removeTickValue(labels.get_Item(top));
                trimmed = true;
            } else if (getLayout().getAxis().isAutomaticMinValue() && labelValue(bottom) < 0.0
                    && labelValue(nextBottom) <= 0.0 && labelValue(nextBottom) <= dataMin) {
                removeTickValue(labels.get_Item(bottom));
                trimmed = true;
            }
        }
    }

    private double labelValue(int index) {
        return TypeChecker.convert(labels.get_Item(index).getValue(), double.class).doubleValue();
    }

    @Override
    protected void layoutLabels() {
        updateAlignment();
    }

    @Override
    float valueToPosition(double value) {
        double localMax = scaleMax;
        double localMin = scaleMin;

        // Reversed plot order measures from max. Example: min 0, max 100, length 200 and value 25
        // give 50, or 150 when reversed.
        double leftValue = getAxis().getSourceAxis().isPlotOrderReversed() ? localMax - value : value - localMin;
        // Expects max to differ from min, or the ratio has no finite value.
        return (float) ((leftValue / (localMax - localMin)) * getLength());
    }

    @Override
    protected void layoutPlot(LayoutPoint lengthContext) {
        initializeLabels();
        resetOffsets();

        setLength(lengthContext.getWidth());
        createLabels(lengthContext);

        if (!getAxis().getSourceAxis().isPlotOrderReversed()) {
            // Labels are reversed only after initial positioning and only when plot order is not
            // reversed.
            labels.reverse();
        }

        resetExtentsState();
        com.aspose.slides.internal.graphics.SizeF extents = measureLabel(lengthContext).getSize();
        setTotalExtent(extents.getWidth() + getTickLabelSpacing());
        setLayoutExtent(extents.getHeight());
        layoutItems(lengthContext);
    }

    @Override
    protected void positionItems(LayoutPoint lengthContext) {
        // Individually position labels along the axis.
        for (int i = 0; i < labels.size(); i++) {
            AxisLabel label = labels.get_Item(i);

            float position = valueToPosition(TypeChecker.convert(label.getValue(), double.class).doubleValue());
            // Labels at 0 or a multiple of 90 degrees are centred on their position. Other
            // rotations anchor one end, chosen by the rotation sign and the plot order.
            label.setPosition(getAxis().getRotation() == 0 || getAxis().getRotation() % 90 == 0
                    ? position - label.getLabelWidth() / 2
                    : (getAxis().getRotation() < 0
                            ? getAxis().getSourceAxis().isPlotOrderReversed()
                            : !getAxis().getSourceAxis().isPlotOrderReversed())
                                    ? position - label.getLabelWidth() + getLabelRotationOffset()
                                    : position - getLabelRotationOffset());
            // Tick label position 0 uses the spacing directly. Any other position measures from
            // the far side, less the label's own size.
            label.setOffset(getTickLabelAlignment() == 0 ? getLabelOffsetSize() : getThickness() - getLabelOffsetSize() - label.getThickness());
        }

        // Let the dependent chart elements refresh.
        for (ChartElement element : getChartElements()) {
            element.arrangeContent();
        }
    }

    @Override
    protected void layoutItems(LayoutPoint lengthContext) {
        // Both overhangs are reset first, so an invalid state reports zero.
        tickSpacing = 0;
        labelExtent = 0;
        if (!areLabelsVisible()) {
            return;
        }
        // Needs at least two labels. Example: length 300 and 4 labels give a spacing of 100.
        float labelSpacing = getLength() / (labels.size() - 1);
        float minLabelPosition = 0;
        float maxLabelPosition = 0;
        for (int i = 0; i < labels.size(); i++) {
            float calculatedPosition = i * labelSpacing;

            float lowerPosition;
            float upperPosition;
            if (getAxis().getRotation() == 0 || getAxis().getRotation() % 90 == 0) {
                float labelSize = labels.get_Item(i).getLabelWidth() / 2;

                upperPosition = calculatedPosition + labelSize;
                lowerPosition = calculatedPosition - labelSize;
            } else {
                float labelWidth = labels.get_Item(i).getLabelWidth();
                if (getAxis().getRotation() > 0) {
                    lowerPosition = calculatedPosition + getLabelRotationOffset() - labelWidth;
                    upperPosition = getLabelRotationOffset();
                } else {
                      lowerPosition = -1 * getLabelRotationOffset();
                      upperPosition = calculatedPosition - getLabelRotationOffset() + labelWidth;
                }
            }

            // Only overhang before 0 counts, so minLabelPosition stays zero or negative.
            if (lowerPosition < 0 && lowerPosition < minLabelPosition) {
                minLabelPosition = lowerPosition;
            }
            // Only the part beyond the axis length counts, and the largest such part is kept.
            if (upperPosition > lengthContext.getWidth() && upperPosition - lengthContext.getWidth() > maxLabelPosition) {
                maxLabelPosition = upperPosition - lengthContext.getWidth();
            }
        }

        // Overhang of the labels beyond both ends of the axis.
        tickSpacing = minLabelPosition * -1;
        labelExtent = maxLabelPosition;
    }
}
