/*
 * Lays out a value axis whose labels run along its width. layoutPlot creates the labels, reverses
 * them unless plot order is reversed, measures their extents, sets the tick label side and then
 * measures how far labels overhang both ends. computeRange grows the major unit until labels fit
 * and stores scaleMin and scaleMax, which valueToPosition reads, so positionItems gives correct
 * positions only after the range is computed. Overhang goes to tickSpacing and labelExtent.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;

class AxisLayout2 extends ValueAxisScaling {
    AxisLayout2(AxisLayout axis) {
        super(axis);
    }

    @Override
    public com.aspose.slides.internal.graphics.SizeF measureLabelSize() {
        return getLabelLocation();
    }

    /**
     * Gap per label is the plot area's inner width when its location is autocalculated, else the
     * given width, divided by the label count minus one; e.g. 400 wide with 5 labels gives 100.
     * Three labels are expected when the smaller end label value is below zero, two otherwise.
     */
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

        // Height of "0" times the expected length (7.5, or label count plus two for bar charts
        // under six labels) estimates the needed space; e.g. height 12 gives 90, which exceeds an
        // 80 gap and triggers a retry.
        float labelHeight = measureText("0").getHeight();
        // Bar charts with few labels use the label count plus two.
        double expectedLabelLength = ChartTypeCharacterizer.isChartTypeBar(seriesList.get_Item(0).getSeries().getType())
                && labels.size() < 6
                        ? labels.size() + 2.0
                        : 7.5;

        // Retry with a larger unit while the labels do not fit.
        if (getAxis().isAutoMajorUnit() && labels.size() > expectedVisibleLabelCount
                && labelHeight * expectedLabelLength > length) {
            // Single-element arrays carry computeNiceUnit's out values; the nice unit is then
            // multiplied by ten, ticks are rebuilt and computeRange recurses until the labels fit,
            // their count falls to the expected visible count, or the major unit is no longer
            // automatic.
            double[] unitRef = { majorUnit };
            double[] factorRef = { 0.0 };
            AxisScaleCalculator.computeNiceUnit(unitRef[0], unitRef, factorRef, getAxis());
            majorUnit = unitRef[0];
            double factor = factorRef[0];
            majorUnit *= 10.0;
            computeTicks();
            computeRange(lengthContext);
        }

        // Store the value range covered by the first and last label.
        if (labels.size() >= 2) {
            // Min and max are taken over the first and last labels, so the result doesn't depend
            // on label order.
            scaleMin = MathUtil.min(TypeChecker.convert(labels.get_Item(0).getValue(), double.class).doubleValue(),
                    TypeChecker.convert(labels.get_Item(labels.size() - 1).getValue(), double.class).doubleValue());
            scaleMax = MathUtil.max(TypeChecker.convert(labels.get_Item(0).getValue(), double.class).doubleValue(),
                    TypeChecker.convert(labels.get_Item(labels.size() - 1).getValue(), double.class).doubleValue());
            if (getAxis().isTextRotated()) {
                // Rotated text gets a minor unit of one fifth of the major unit, the computed one
                // when automatic, the axis's own otherwise; e.g. 20 gives 4.
                getAxis().setMinorUnit((getAxis().isAutoMajorUnit() ? majorUnit : getAxis().getMajorUnit()) / 5.0);
            }
        }
    }

    @Override
    protected void layoutLabels() {
        updateAlignment();
    }

    /**
     * Maps a value linearly onto the axis length measured from scaleMin, or from scaleMax when
     * plot order is reversed; e.g. range 0 to 100, length 200 and value 25 give 50, or 150
     * reversed.
     */
    @Override
    float valueToPosition(double value) {
        double localMax = scaleMax;
        double localMin = scaleMin;

        double leftValue = getAxis().getSourceAxis().isPlotOrderReversed() ? localMax - value : value - localMin;
        return (float) ((leftValue / (localMax - localMin)) * getLength());
    }

    @Override
    protected void layoutPlot(LayoutPoint lengthContext) {
        initializeLabels();
        resetOffsets();

        setLength(lengthContext.getWidth());
        createLabels(lengthContext);

        if (!getAxis().getSourceAxis().isPlotOrderReversed()) {
            labels.reverse();
        }

        resetExtentsState();
        com.aspose.slides.internal.graphics.SizeF extents = measureLabel(lengthContext).getSize();
        setTotalExtent(extents.getWidth() + getTickLabelSpacing());
        setLayoutExtent(extents.getHeight());
        // the side of the labels (positionItems reads it), as the other axis layouts set it
        updateTickLabelAlignment();
        layoutItems(lengthContext);
    }

    @Override
    protected void positionItems(LayoutPoint lengthContext) {
        // Individually position labels along the axis.
        for (int i = 0; i < labels.size(); i++) {
            AxisLabel label = labels.get_Item(i);

            float position = valueToPosition(TypeChecker.convert(label.getValue(), double.class).doubleValue());
            // At zero or right-angle rotations the label is centred on its position; other
            // rotations put its end or start at the position, shifted by the rotation offset, with
            // the side chosen by rotation sign together with plot order.
            label.setPosition(getAxis().getRotation() == 0 || getAxis().getRotation() % 90 == 0
                    ? position - label.getLabelWidth() / 2
                    : (getAxis().getRotation() < 0
                            ? getAxis().getSourceAxis().isPlotOrderReversed()
                            : !getAxis().getSourceAxis().isPlotOrderReversed())
                                    ? position - label.getLabelWidth() + getLabelRotationOffset()
                                    : position - getLabelRotationOffset());
            // With alignment 0 the offset counts from the near edge; otherwise it counts back from
            // the axis thickness minus the label's own thickness.
            label.setOffset(getTickLabelAlignment() == 0 ? getLabelOffsetSize() : getThickness() - getLabelOffsetSize() - label.getThickness());
        }

        // Let the dependent chart elements refresh.
        for (ChartElement element : getChartElements()) {
            element.arrangeContent();
        }
    }

    @Override
    protected void layoutItems(LayoutPoint lengthContext) {
        // Overhang is reset first, so hidden labels leave none.
        tickSpacing = 0;
        labelExtent = 0;
        if (!areLabelsVisible()) {
            return;
        }
        // Here labels are spaced evenly, not by value; e.g. length 300 with 4 labels puts them 100
        // apart.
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
                    upperPosition = calculatedPosition + getLabelRotationOffset();
                } else {
                      lowerPosition = calculatedPosition - getLabelRotationOffset();
                      upperPosition = calculatedPosition - getLabelRotationOffset() + labelWidth;
                }
            }

            // Only the most negative lower edge and the largest excess past the width are kept;
            // e.g. a 40-wide centred label at 0 reaches -20, so tickSpacing becomes 20.
            if (lowerPosition < 0 && lowerPosition < minLabelPosition) {
                minLabelPosition = lowerPosition;
            }
            if (upperPosition > lengthContext.getWidth() && upperPosition - lengthContext.getWidth() > maxLabelPosition) {
                maxLabelPosition = upperPosition - lengthContext.getWidth();
            }
        }

        // Overhang of the labels beyond both ends of the axis.
        tickSpacing = minLabelPosition * -1;
        labelExtent = maxLabelPosition;
    }
}
