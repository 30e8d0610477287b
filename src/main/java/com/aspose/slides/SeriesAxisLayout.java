/*
 * Lays out a series axis whose labels are evenly spaced ticks between the scale values of its
 * first and last labels. layoutPlot creates the labels, reverses their order unless the plot order
 * is reversed, sizes the axis from the largest label and positions the labels. layoutItems then
 * works out how far labels overhang either end of the plot, and positionItems places each label by
 * its transformed scale value. computeRange widens an automatic major unit until the labels fit,
 * then derives the scale bounds and the automatic minor unit.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;

class SeriesAxisLayout extends AxisTickCalculator {
	SeriesAxisLayout(AxisLayout axis)
	{
		super(axis);
	}
	
	@Override
	public SizeF measureLabelSize()
	{
		return getLabelLocation();
	}


    @Override
	protected void computeRange(LayoutPoint plotSize)
	{		
		// calculate auto scale value
		float availablePlotSize = plotSize.getWidth();
		
		SizeF labelSize = measureLabel(plotSize);
		// Room the labels need side by side, counting one label width per gap: 11 labels 30 wide
		// need 300.
		float totalLabelSize = labelSize.getWidth() * (labels.size() - 1);	
			
		// With an automatic major unit and more than two labels, a plot that is too narrow raises
		// the unit by one, regenerates the ticks and runs the check again on the new labels.
		if (getAxis().isAutoMajorUnit() && labels.size() > 2)
		{
			if (totalLabelSize > availablePlotSize)
			{
				majorUnit++;
				computeTicks();
				computeRange(plotSize);
			}	
		}
		
		if(labels.size()>=2)
		{
			// Scale bounds come from the first and last label, whose scale values are unboxed as
			// double.
			scaleMin = TypeChecker.unbox(labels.get_Item(0).getScaleValue(),double.class).doubleValue();
			scaleMax = TypeChecker.unbox(labels.get_Item(labels.size() - 1).getScaleValue(),double.class).doubleValue();
			if (getAxis().isAutoMinorUnit())
			{
				// The minor unit is a tenth of the active major unit, so a major unit of 2 gives
				// 0.2; the internal majorUnit is used while the major unit is automatic.
				double scaleStep = getAxis().isAutoMajorUnit() ? majorUnit : getAxis().getMajorUnit();
				getAxis().setMinorUnit(scaleStep / 10);
			}
		}
	}
 	
 	@Override
 	protected void layoutLabels()
	{
        updateAlignment();
	}
 	
 	@Override
 	float valueToPosition(double value)
	{
		// The bounds are passed through toLogValue while value is used as given, so callers supply
		// it already transformed.
		double upperScale = getAxis().toLogValue(scaleMax);
		double lowerScale = getAxis().toLogValue(scaleMin);

	    // Linear map onto the axis length, mirrored for reversed plot order: bounds 0 and 10 on a
	    // length of 200 put 2.5 at 50, or at 150 when reversed.
	    return getAxis().getAxis().isPlotOrderReversed()? getLength() - (float)((value - lowerScale) / (upperScale - lowerScale) * (getLength())) :
	    	(float)((value - lowerScale) / (upperScale - lowerScale) * (getLength()));		  
	}
 	
		@Override
	protected void layoutPlot(LayoutPoint plotSize)
	{
		initializeLabels();	
		createLabels(plotSize);
		
		// Labels are reversed for normal plot order; layoutItems temporarily undoes this reversal
		// and restores it before returning.
		if (!getAxis().getAxis().isPlotOrderReversed())
			labels.reverse();
		SizeF maxLabelSize = measureLabel(plotSize).cloneSize();
		
		// The axis spans the full plot width, and its thickness is the tallest label plus the
		// label offset.
		setLength(plotSize.getWidth());
		setThickness(maxLabelSize.getHeight() + getLabelOffsetSize());
		positionLabels(maxLabelSize.cloneSize());

		layoutItems(plotSize);
	}
	
	@Override
	protected void positionItems(LayoutPoint plotSize)
	{
		double upperValue = getAxis().toLogValue(getUpperValue());
		double lowerValue = getAxis().toLogValue(getLowerValue());

		for (int labelIndex = 0; labelIndex < labels.size(); labelIndex++)
		{
			AxisLabel label = labels.get_Item(labelIndex);
			double unitLength = getAxis().toLogValue(
					TypeChecker.unbox(label.getScaleValue(),double.class).doubleValue());
			// Without reversed plot order this reduces to (value - lower) / (upper - lower) of the
			// length: lower 0, upper 4 and length 200 put value 1 at 50, or at 150 when reversed.
			float relPosition = !getAxis().getAxis().isPlotOrderReversed() ? getLength() - (float)((upperValue - unitLength) / (upperValue - lowerValue) * (getLength())) :
				(float)((upperValue - unitLength) / (upperValue - lowerValue) * (getLength()));

			// Shifted back by half the label length so the label is centred on its tick.
			relPosition -= label.getLength() / 2;
			// Alignment 0 keeps the label next to the axis line; any other alignment pushes it
			// against the far side of the axis thickness.
			float labelOffset = getTickLabelAlignment() == 0 ? getLabelOffsetSize() : getThickness() - getLabelOffsetSize() - label.getThickness();
			label.setOffset(labelOffset);
			label.setPosition(relPosition);
		}
		
		for (ChartElement ce : getChildren())
		{
			ce.arrangeContent();
		}
	}

	@Override
	protected void layoutItems(LayoutPoint plotSize)
	{
		// Reset before the visibility check so hidden labels report no overhang.
		tickSpacing = (float)0;
		labelExtent = (float)0;

		if (!areLabelsVisible())
			return;

		// Ticks are evenly spaced over the length: a length of 200 with 5 labels gives 50 between
		// ticks.
		float unitLength = getLength() / (labels.size() - 1);
		
		// Undoes the reversal made in layoutPlot so ticks are walked in creation order; the
		// matching reversal after the loop restores it.
		if (!(getAxis().getAxis().isPlotOrderReversed()))
			labels.reverse();
		
		float leftmostPos = (float)0;
		float rightmostPos = (float)0;
		
		for (int labelIndex = 0; labelIndex < labels.size(); labelIndex++)
		{
			float tickPosition = (unitLength * labelIndex);
			float leftmostTempPos;
			float rightmostTempPos;

			// Slanted labels extend to one side of their tick by the rotation offset, while
			// upright and right-angle labels are centred on it.
			if (getAxis().getRotation() != 0 && getAxis().getRotation() % 90 != 0)
			{

				float labelSize = labels.get_Item(labelIndex).getLength();

				if (getAxis().getRotation() > 0 )
				{

					leftmostTempPos = tickPosition + getLabelRotationOffset() - labelSize;
					rightmostTempPos = getLabelRotationOffset();
				}
				else
				{
					leftmostTempPos = getLabelRotationOffset() * (-1);
					rightmostTempPos = tickPosition -  getLabelRotationOffset() + labelSize;
				}

			}
			else
			{
				float labelHalfWidth = labels.get_Item(labelIndex).getLength() / 2;
				rightmostTempPos = tickPosition + labelHalfWidth;
				leftmostTempPos = tickPosition - labelHalfWidth;
			}

			// Only overhang past the left edge or beyond the plot width counts, and the largest
			// amount on each side is kept.
			if (leftmostTempPos < 0 && leftmostTempPos < leftmostPos)
				leftmostPos = leftmostTempPos;
			if (rightmostTempPos > plotSize.getWidth() && rightmostTempPos - plotSize.getWidth() > rightmostPos)
				rightmostPos = rightmostTempPos - plotSize.getWidth();
		}
		
		if (!getAxis().getAxis().isPlotOrderReversed())
			labels.reverse();

		// Both amounts are stored as positive values: a label reaching 220 on a plot 200 wide
		// gives a labelExtent of 20.
		tickSpacing = leftmostPos * (float)(-1);
		labelExtent = rightmostPos;
	}
}
