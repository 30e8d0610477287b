package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;

/**
 * Column point positioned by its value-axis coordinate.
 */
class ColumnPoint extends ColumnPointBase
{
	public ColumnPoint(DataPoint2 datapoint)
	{
		super(datapoint);
	}

	@Override
	PointF2 getStartPoint()
	{
		// On a reversed category axis, the start is the right edge and the end (getEndPoint) is
		// the left edge.
		if (getChartGroup().getElementGroup().axisHolder.getAxisLayout()
				.getAxis().isPlotOrderReversed())
		{
			return new PointF2(getLeft()
					+ getWidth(),
					getChartGroup().getElementGroup().valueAxis
					.dataValueToPosition(getValue()));
		} else
		{
			return new PointF2(getLeft(),
					getChartGroup().getElementGroup().valueAxis
					.dataValueToPosition(getValue()));
		}
	}

	@Override
	PointF2 getCenterPoint()
	{
		return new PointF2(getLeft()
				+ getWidth() / 2.0F,
				getChartGroup().getElementGroup().valueAxis
				.dataValueToPosition(getValue()));
	}

	/**
	 * Without markers or stacking, the anchor is the horizontal center at the value coordinate.
	 * Otherwise the anchor moves depending on where the label sits and whether this is the lowest
	 * or highest point in the stack. If neither case applies, the midpoint of the side facing the
	 * label is used.
	 */
	@Override
	PointF2 getLabelPosition(ChartLabelBase chartlabelbase)
	{
		PointF2 pointf2 = new PointF2(getX() + getWidth() / 2.0F,
				getChartGroup().getElementGroup().valueAxis
				.dataValueToPosition(getValue()));
		// the series' own chart type (its group's type is the normalized group type)
		if (ChartTypeCharacterizer.hasDataMarkers(
				getChartGroup().getSeriesAdapter().getSeries().getType())
				|| ChartTypeCharacterizer.isStacked(
						getChartGroup().getSeriesAdapter().getSeries()
						.getType()))
		{
			PointF2 leftPoint = new PointF2(getX(),
					getY() + getHeight() / 2.0F);
			PointF2 rightPoint = new PointF2(
					getX() + getWidth(),
					getY() + getHeight() / 2.0F);
			if (isLowestInStack())
			{
				if (isVisibleOnAxis()
						&& chartlabelbase.getLabelLocation().getY() < getY())
				{
					return pointf2;
				}
				if (!isVisibleOnAxis()
						&& chartlabelbase.getLabelLocation().getY() < getY())
				{
					return new PointF2(pointf2.getX(), getY());
				}
			}
			if (isHighestInStack())
			{
				if (isVisibleOnAxis()
						&& chartlabelbase.getLabelLocation()
						.getY() > getY() + getHeight())
				{
					return new PointF2(pointf2.getX(),
							pointf2.getY() + getHeight());
				}
				if (!isVisibleOnAxis()
						&& chartlabelbase.getLabelLocation().getY() > pointf2
						.getY())
				{
					return pointf2;
				}
			}
			// A label exactly at the center X takes the left side.
			if (chartlabelbase.getLabelLocation().getX() <= pointf2.getX())
			{
				return leftPoint;
			}
			return rightPoint;
		} else
		{
			return pointf2;
		}
	}

	@Override
	protected void applyLayout(LayoutPoint layoutpoint)
	{
		setWidth(layoutpoint.getLayoutWidth());
		setHeight(layoutpoint.getLayoutHeight());
	}

	/**
	 * Returns extent / (max - min) * layout height, the column's length down from its top, for
	 * example min 0, max 100, extent 25 and height 400 give 100. For a logarithmic, unstacked
	 * axis, the distance between the coordinate and the unit size is returned instead, and
	 * layoutpoint is ignored.
	 */
	final float getPixelHeight(LayoutPoint layoutpoint)
	{
		ValueAxisBase valueaxisbase = (ValueAxisBase) getChartGroup()
				.getElementGroup().valueAxis;
		double minimum = valueaxisbase.getAxisLayout().getAxis().isLogarithmic()
				? com.aspose.slides.ms.System.MathUtil.logarithm(valueaxisbase.getMinimum(),
						valueaxisbase.getAxisLayout().getAxis().getLogBase())
						: valueaxisbase.getMinimum();
		double maximum = valueaxisbase.getAxisLayout().getAxis()
				.isLogarithmic()
				? com.aspose.slides.ms.System.MathUtil.logarithm(
						valueaxisbase.getMaximum(),
						valueaxisbase.getAxisLayout().getAxis().getLogBase())
						: valueaxisbase.getMaximum();
		double extent;
		if (ChartTypeCharacterizer
				.isStacked(
						getChartGroup().getSeriesAdapter()
						.getSeries().getType()))
		{
			// When stacked, the extent is the absolute value divided by the stack spacing of this
			// point's series position.
			extent = com.aspose.slides.ms.System.MathUtil
					.absolute(getAxisElement().getValue()) * 1.0D
					/ getChartGroup().getStackSpacing(getSeriesIndex());
		} else
		{
			if (valueaxisbase.getAxisLayout().getAxis()
					.isLogarithmic())
			{
				double delta = com.aspose.slides.ms.System.MathUtil.roundTo(
						valueaxisbase.getAxisLayout()
						.getLogScaledValue(getIndex())
						- getAxisElement().getValue(), 4);
				if (delta != 0.0D)
				{
					valueaxisbase.getAxisLayout()
					.toLogValue(delta);
				}
				// the column's end is at its value's log
				float coordinate = valueaxisbase
						.dataValueToPosition(getValue());
				// a stacked column (its value the top of its stack) starts where the columns
				// below it end, as its stack's total less its own value; any other at the
				// crossing
				double below = getValue() - getAxisElement().getValue();
				float unitSize = ChartTypeCharacterizer.hasDataMarkers(
						getChartGroup().getSeriesAdapter().getSeries().getType()) && below > 0.0D
						? valueaxisbase.dataValueToPosition(below)
						: valueaxisbase.getUnitSize();
				return com.aspose.slides.ms.System.MathUtil.max(coordinate,
						unitSize)
						- com.aspose.slides.ms.System.MathUtil.min(coordinate,
								unitSize);
			}
			double difference;
			if (ChartTypeCharacterizer
					.hasDataMarkers(
							getChartGroup().getSeriesAdapter()
							.getSeries().getType())
					&& getAxisElement().getValue() != getIndex())
			{
				// When markers are shown and the value differs from the index, the value itself is
				// the extent.
				difference = getAxisElement().getValue();
			} else
			{
				difference = valueaxisbase.getCrossValue()
						- getAxisElement().getValue();
			}
			extent = com.aspose.slides.ms.System.MathUtil.absolute(difference);
		}
		// the ratio in double: values past the float range (1e307) stay finite
		return (float) (extent / (maximum - minimum)) * layoutpoint
				.getLayoutHeight();
	}

	@Override
	PointF2 getEndPoint()
	{
		if (getChartGroup().getElementGroup().axisHolder.getAxisLayout()
				.getAxis().isPlotOrderReversed())
		{
			return new PointF2(getLeft(),
					getChartGroup().getElementGroup().valueAxis
					.dataValueToPosition(getValue()));
		} else
		{
			return new PointF2(getLeft()
					+ getWidth(),
					getChartGroup().getElementGroup().valueAxis
					.dataValueToPosition(getValue()));
		}
	}

	/**
	 * A point counts as not visible when its value lies below the cross value on a normal axis, or
	 * above it on a reversed axis. The cross value is 0 for marker or stacked charts. A value
	 * equal to the cross value counts as visible.
	 */
	final boolean isVisibleOnAxis()
	{
		double d = getChartGroup().getElementGroup().valueAxis
				.getCrossValue();
		if (ChartTypeCharacterizer.hasDataMarkers(
				getChartGroup().getSeriesAdapter().getSeries().getType())
				|| ChartTypeCharacterizer.isStacked(
						getChartGroup().getSeriesAdapter().getSeries()
						.getType()))
		{
			d = 0.0D;
		}
		// on a logarithmic axis the cross value is in log units, so the value's log is compared
		double value = getChartGroup().getElementGroup().valueAxis.isLogarithmicScale()
				? getChartGroup().getElementGroup().valueAxis.getAxis().toLogValue(getValue()) : getValue();
		if (value < d
				&& !getChartGroup().getElementGroup().valueAxis.getAxisLayout()
				.getAxis().isPlotOrderReversed()
				|| getChartGroup().getElementGroup().valueAxis.getAxisLayout()
				.getAxis().isPlotOrderReversed()
				&& value > d)
		{
			return false;
		} else
		{
			return true;
		}
	}
}
