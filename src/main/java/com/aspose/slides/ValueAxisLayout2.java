/*
 * Lays out a date axis whose labels are dates stepped in units of a base unit scale. layoutPlot
 * sets the length and initializes the labels; for a non-empty plot it then updates the bounds and
 * alignment and calls layoutLabels to fit the labels. Horizontal axes go through adjustMajorUnits,
 * which cycles the rotation and coarser units, and other axes through adjustMinorUnits, which
 * coarsens units by the label span. Ticks, thickness, label positions and the overhang from
 * layoutItems follow. valueToPosition turns a date value into a distance along the axis by
 * counting base units from the minimum, and most sizing decisions compare measureSpan against such
 * distances.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;

class ValueAxisLayout2 extends AxisTickLayout
{

    ValueAxisLayout2(AxisLayout axis)
    {
        super(axis);

    }

    private float measureSpan(LayoutPoint availableSize)
    {
        // Rotation 0 or a multiple of 180 measures the width of a test label; odd multiples of 90
        // use the label width plus 30 percent; all other angles use getRotationOffset.
        if (getAxis().getRotation() != 0 && getAxis().getRotation() % 180 != 0)
        {
            if (getAxis().getRotation() % 90 == 0)
            { // 90 270
                return measureLabel(availableSize).getWidth() * 1.3f;
            }
            return getRotationOffset();
        }

        return measureAxisExtent(availableSize);
    }

    private float getRotationOffset()
    {
        float length = getAxis().getLabelText().getSpan();

        // Span divided by the sine of the absolute angle: a span of 20 at 30 degrees gives 40.
        return (float)(length / MathUtil.sin(MathUtil.abs(getAxis().getRotation()) * Math.PI / (double)180));
    }

    @Override
    public SizeF measureLabelSize()
    {
        return (getLabelLocation());
    }

    @Override
    protected void layoutLabels()
    {
        updateAlignment();
    }

    @Override
    float valueToPosition(double value)
    {
        // The minimum and the value are both converted to int before units are counted.
        int minValue = TypeChecker.castToInt(getAxis().getMinValue(), 14);
        int unitScale = getAxis().getAxis().getBaseUnitScale();
        int tickCount = getTickInterval(unitScale);
        if (getAxis().getAxis().isPlotOrderReversed())
        {
            return getLength()
                    - (float)DateAxisHelper.getUnitsBetween(
                    unitScale,
                    TypeChecker.castToInt(value, 14),
                    minValue, false)
                    / tickCount * getLength();
        }

        // Units from the minimum to value as a fraction of the tick interval, times the length: 3
        // units out of 12 on a length of 240 give 60, or 180 when the plot order is reversed.
        return (float)DateAxisHelper.getUnitsBetween(
                unitScale,
                TypeChecker.castToInt(value, 14),
                minValue, false)
                / tickCount * getLength();
    }

    @Override
    protected LayoutPoint offsetLayout(LayoutPoint plotSize, int labelCount)
    {
        // Slot width per label, divided in double precision: 300 over 12 labels gives 25.
        float join = (float)((double)plotSize.getWidth() / labelCount);
        float tickLabelOffset = plotSize.getHeight() - getLabelOffsetSize();

        return new LayoutPoint(join, tickLabelOffset);
    }

    @Override
    protected void layoutPlot(final LayoutPoint plotSize)
    {
        setLength(plotSize.getWidth());

        initializeLabels();

        // An empty plot stops here, after the length and labels are set but before thickness or
        // positions are computed.
        if ((plotSize.getWidth() == 0) || (plotSize.getHeight() == 0))
            return;

        updateAxisBounds(plotSize);
        updateTickLabelAlignment();
        layoutLabels(plotSize);
        layoutTicks(plotSize);
        // Labels are measured with an equal share of the plot width each.
        SizeF thicknessVar = measureLabels(
                new LayoutPoint(plotSize.getWidth() / labels.size(),
                        plotSize.getHeight())).cloneSize();
        setThickness(thicknessVar.getHeight() + getLabelOffsetSize());

        positionLabels(thicknessVar.cloneSize());

        layoutItems(plotSize);

    }

    final float getUnitLength()
    {
        int unitScale = getAxis().getAxis().getBaseUnitScale();
        int tickCount = getTickInterval(unitScale);
        // Length of one base unit: a length of 240 with a tick interval of 12 gives 20.
        return (getLength() / tickCount);
    }

    // adjusts the major and minor units until the labels fit into the available space
    protected final void adjustMinorUnits(LayoutPoint plotSize, int unitScale)
    {
        LayoutPoint availableSize = new LayoutPoint(
                getAxis().getChartContext().getChartWidth(),
                getAxis().getChartContext().getChartHeight());
        int minValue = TypeChecker.castToInt(getAxis().getMinValue(), 14);
        // Distance along the axis covered by one major unit starting at the minimum, which is the
        // room each label has.
        float minValuePos = valueToPosition(DateAxisHelper.addUnits(getAxis().getAxis().getBaseUnitScale(), getAxis().getMajorUnitScale(),
                TypeChecker.castToInt(getAxis().getMajorUnit(), 14), minValue, false))
                - valueToPosition(minValue);
        // Measured against the whole chart size rather than the plot.
        float extentV = measureSpan(availableSize);
        if (getAxis().isAutoMajorUnit() && getAxis().isAutoMinorUnit())
        {
            // The one-element array lets advanceScaleState hand back the new scale, which the
            // recursive call then receives.
            int[] scaleRef = { unitScale };
            // Thresholds differ by angle. Flat labels advance once they exceed 85 percent of a
            // unit's distance, so 45 against 50 does. Right-angle labels advance once they exceed
            // the distance, and slanted ones once 0.847 of their span does. When none of these
            // holds, the labels fit and the recursion stops.
            if ((getAxis().getRotation() == 0 || getAxis().getRotation() % 180 == 0) && extentV > 0.85f * minValuePos)
            {
                advanceScaleState(scaleRef);
            }
            else if (getAxis().getRotation() % 90 == 0 && extentV > minValuePos)
            {
                advanceScaleState(scaleRef);
            }
            else if (extentV * 0.847 > minValuePos)
            {
                advanceScaleState(scaleRef);
            }
            else
                return;
            adjustMinorUnits(plotSize, scaleRef[0]);
        }
        else if (!getAxis().isAutoMajorUnit() && getAxis().isAutoMinorUnit())
        {
            // The minor unit is half the fixed major unit converted to int; when that conversion
            // yields 0, 1 is used instead.
            getAxis().setMinorUnit(TypeChecker.castToInt(Double.valueOf(getAxis().getMajorUnit() / 2.0), 14) == 0
                    ? 1.0 : TypeChecker.castToInt(Double.valueOf(getAxis().getMajorUnit() / 2.0), 14));
            getAxis().setMinorUnitScale(getAxis().getMajorUnitScale());
        }
        else if (getAxis().isAutoMajorUnit() && !getAxis().isAutoMinorUnit() && extentV > minValuePos)
        {
            // Minor units are grouped so each group is about one label wide: 31 minor units on a
            // plot of 320 with a span of 40 give 8 fitting labels, and ceiling division assigns 4.
            int minorUnitsNumber = getTickInterval(getAxis().getAxis().getMinorUnitScale());
            int fittingUnits = MathUtil.max(1, TypeChecker.castToInt(plotSize.getWidth() / extentV, 13));
            int remainder = minorUnitsNumber % fittingUnits;
            int quotient = minorUnitsNumber / fittingUnits;
            assignUnits(remainder != 0 ? quotient + 1 : quotient);
            // The major unit becomes fixed so later passes keep the assigned value.
            getAxis().setAutoMajorUnit(false);
        }
    }

    @Override
    protected void positionItems(LayoutPoint plotSize)
    {
        float unitLength = getUnitLength();

        for (int labelIndex = 0; labelIndex < labels.size(); labelIndex++)
        {
            AxisLabel label = labels.get_Item(labelIndex);
            float barPos;
            if (getAxis().getAxis().getAxisBetweenCategories())
            {
                // Between categories, a label sits in the middle of its unit rather than on the
                // tick.
                barPos = valueToPosition(((Integer) label.getValue()).intValue()) + unitLength / 2f;
            }
            else
                barPos = valueToPosition(((Integer) label.getValue()).intValue());
            if (getAxis().getRotation() != 0 && getAxis().getRotation() % 90 != 0) // slanted labels are shifted by the rotation offset
            {
                // The relational test binds before ==, so this compares whether the rotation is
                // negative with whether the cross axis is reversed. A match places the label so it
                // ends at the tick plus the rotation offset; otherwise it starts at the tick minus
                // that offset.
                if (getAxis().getRotation() < 0 == getCrossAxis().getAxis().getAxis().isPlotOrderReversed())
                {
                    barPos = barPos - label.getLength() + getLabelRotationOffset();
                }
                else
                {
                    barPos -= getLabelRotationOffset();
                }

            }
            else
            {
                // Unrotated and right-angle labels are centred on their position.
                barPos -= label.getLength() / 2;
            }

            float labelOffset;
            // Alignment 0 puts labels next to the axis line; otherwise they sit against the far
            // side of the thickness.
            if (getTickLabelAlignment() == 0)
            {
                labelOffset = getLabelOffsetSize();
            }
            else
            {
                labelOffset = getThickness() - getLabelOffsetSize() - label.getThickness();
            }

            label.setOffset(labelOffset);
            label.setPosition(barPos);
        }

        for (ChartElement ce : getChildren())
        {
            ce.arrangeContent();
        }
    }

    protected final void adjustMajorUnits(LayoutPoint plotSize, int unitScale)
    {
        // Holds the slot width per label from offsetLayout.
        float renderSizeHeight = offsetLayout(plotSize, countLabels()).getWidth();
        float extentV = measureSpan(
                new LayoutPoint(
                        getAxis().getChartContext().getChartWidth(),
                        getAxis().getChartContext().getChartHeight()));
        // Flat labels that still exceed the slot after adding 20 percent are turned to 45 degrees:
        // a span of 35 in a slot 40 wide gives 42, so they rotate.
        if (getAxis().getRotation() == 0 || getAxis().getRotation() % 180 == 0)
        {
            if (!(extentV * 1.2 > renderSizeHeight))
                return;
            getAxis().setRotation(45);
        }
        else if (getAxis().getRotation() % 90 == 0)
        {
            // At right angles the raw text span is tested against the slot plus 14 percent; only
            // then are the units made coarser and the labels returned to flat.
            if (!(getAxis().getLabelText().getSpan() > renderSizeHeight * 1.14f))
                return;
            boolean automaticMajorUnit = getAxis().getAxis().isAutomaticMajorUnit();
            if (automaticMajorUnit && getAxis().getAxis().isAutomaticMinorUnit())
            {
                int[] scaleRef = { unitScale };
                advanceScaleState(scaleRef);
                unitScale = scaleRef[0];
            }
            else if (getAxis().getAxis().isAutomaticMajorUnit() && !getAxis().getAxis().isAutomaticMinorUnit())
            {
                int labelsNumber = countLabels();
                int fittingUnits0 = MathUtil.max(1, TypeChecker.castToInt(plotSize.getWidth() / extentV, 13));
                int numberOfMajorUnits = labelsNumber % fittingUnits0 != 0 ? labelsNumber / fittingUnits0 + 1
                        : labelsNumber / fittingUnits0;
                // Ceiling of the label count over the number of labels that fit the plot width,
                // with at least one fitting.
                chooseUnits(numberOfMajorUnits);
            }
            else
                return;
            // After coarsening, flat labels are tried again, so the cycle can run flat, 45
            // degrees, 90 degrees, coarser units, then flat again.
            getAxis().setRotation(0);
        }
        else if (extentV * 0.847 > renderSizeHeight)
        {
            getAxis().setRotation(90);
        }
        else
            return;
        // Each change of rotation or units is followed by a fresh check; a return is reached only
        // when the current arrangement fits or no adjustment applies.
        adjustMajorUnits(plotSize, unitScale);
    }

    @Override
    protected void layoutItems(LayoutPoint plotSize)
    {
        // Reset first so hidden labels report no overhang.
        tickSpacing = (float)0;
        labelExtent = (float)0;

        if (!areLabelsVisible())
            return;

        float unitLength = getUnitLength();

        AxisLabel firstLabel = labels.get_Item(0);
        AxisLabel lastLabel = labels.get_Item(labels.size() - 1);

        float beginPos;
        if (getAxis().getAxis().getAxisBetweenCategories())
        {
            beginPos = valueToPosition(((Integer) firstLabel.getValue()).intValue()) + unitLength / 2f;
        }
        else
            beginPos = valueToPosition(((Integer) firstLabel.getValue()).intValue());

        float endPos;
        if (getAxis().getAxis().getAxisBetweenCategories())
        {
            endPos = valueToPosition(((Integer) lastLabel.getValue()).intValue()) + unitLength / 2f;
        }
        else
            endPos = valueToPosition(((Integer) lastLabel.getValue()).intValue());

        float leftmostPos;
        float rightmostPos;
        // Flat labels overhang by half their length at the first and last positions; right-angle
        // labels are counted as not overhanging.
        if (getAxis().getRotation() == 0)
        {
            leftmostPos = beginPos - firstLabel.getLength() / 2f;
            rightmostPos = endPos + lastLabel.getLength() / 2f;
        }
        else if (getAxis().getRotation() % 90 == 0)
        {
            leftmostPos = (float)0;
            rightmostPos = (float)0;
        }
        else
        {
            float rotationOffsetAtRight = getAxis().getLabelTextBounds().getSpan();
            // The extra overhang grows with the angle: a span of 30 at 45 degrees adds 15.
            float labelAngleFactor = rotationOffsetAtRight * ((float)getAxis().getRotation() / 90);
            float rotationOffset = (float)MathUtil.absValue(labelAngleFactor);
            if (getAxis().getRotation() > 0)
            {

                leftmostPos = (beginPos + getLabelRotationOffset() - firstLabel.getLength());
                rightmostPos = (endPos + getLabelRotationOffset() + rotationOffset);
                leftmostPos = (leftmostPos + rotationOffset);
            }
            else
            {
                leftmostPos = (beginPos + getLabelRotationOffset() * (-1) - rotationOffset);
                rightmostPos = (endPos
                        - getLabelRotationOffset() + lastLabel.getLength() - rotationOffset);
            }

        }

        // Left overhang is stored as a positive tickSpacing, and overhang beyond the plot width as
        // labelExtent.
        if (leftmostPos < 0)
        {
            tickSpacing = leftmostPos * (float)(-1);
        }

        if (rightmostPos > plotSize.getWidth())
        {
            labelExtent = (rightmostPos - plotSize.getWidth());
        }

        // Flat labels on an area chart with an automatically placed plot area use the left
        // overhang on both sides.
        if (ChartTypeCharacterizer.isChartTypeArea(getAxis().getAxis().getChart().getType()) && getAxis().getRotation() == 0)
        {
            ChartPlotArea chartPlotArea = TypeChecker.asType(getAxis().getChartContext().getChart().getPlotArea(), ChartPlotArea.class);
            if (chartPlotArea.isLocationAutocalculated())
            {
                labelExtent = tickSpacing;
            }
        }

    }

    protected final void layoutLabels(LayoutPoint plotSize)
    {
        // tick label position 3: no tick labels
        if (!getAxis().getAxis().isVisible() || getAxis().getAxis().getTickLabelPosition() == 3)
            return;

        // Horizontal axes fit their labels through rotation and major units, and other axes
        // through unit changes without rotating.
        if (getAxis().isHorizontal())
        {
            adjustMajorUnits(plotSize, getAxis().getAxis().getBaseUnitScale());

        }
        else
        {
            adjustMinorUnits(plotSize, getAxis().getAxis().getBaseUnitScale());
        }

    }

    protected final float measureAxisExtent(LayoutPoint availableSize)
    {
        // A temporary label for the minimum date is added only to be measured, then removed so the
        // label list is left unchanged.
        AxisLabel testLabel = addDateLabel(getAxis().getMinValue());
        SizeF labelSize = testLabel.measureText(availableSize);
        removeLabel(testLabel);
        return labelSize.getWidth();
    }
}
