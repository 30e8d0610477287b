/*
 * Draws 3-D stacked and 100% stacked column charts, one category at a time. For each category,
 * every visible point gets its stacked start and end from StackedValues. These are scaled to wall
 * pixels, using slotWidth as the length of the value axis, and kept as segments ordered by their
 * rounded end coordinate. The label bounds of each point are collected at the same time. The
 * segments are then drawn as quads with depth, in reverse order when rotationX is not positive,
 * and the category's labels are drawn and cleared before the next category begins. Categories are
 * visited back to front when rotationY is past 180.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.drawing2d.LineGeometry;

class StackedColumn3DRenderer
{
	/**
	 * categoryCount must be positive, because it divides the wall width, and each series needs a
	 * point at every category index. Gap width and gap depth come from the first series in the
	 * chart.
	 */
	static void renderStackedColumns(double value, int categoryCount, ChartLayout chartlayout)
	{
		// Category axis type 1 is rejected before anything is drawn.
		if (chartlayout.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
		{
			throw new NotImplementedException(
					"Not Implemented rendering date or time for 3-D Stacked Column Chart");
		}
		List<ChartSeriesAdapter2> seriesList = chartlayout
				.getSecondarySeriesList();
		AxisLayout categoryAxis = chartlayout.getPrimaryAxis();
		AxisLayout valueAxis = chartlayout.getPrimaryCrossAxis();
		int signMode = AxisScaleCalculator.computeSignMode(seriesList);
		double baseValue = 0.0D;
		// A sign mode of 1 puts the base at the axis minimum and 2 at the maximum; any other mode
		// keeps 0.
		if (signMode == 1)
		{
			baseValue = valueAxis.getMinValue();
		} else if (signMode == 2)
		{
			baseValue = valueAxis.getMaxValue();
		}
		float slotWidth = chartlayout.getBaseWall().getSlotWidth();
		double maxValue = valueAxis.getMaxValue();
		double minValue = valueAxis.getMinValue();
		// A zero range makes the later float divisions give infinity or NaN rather than throw.
		float valueRange = (float) (maxValue - minValue);
		// With bottom 400, slotWidth 300, minimum 0, maximum 100 and base 0, baseY is 400; on a
		// reversed axis it is 400 - |100/100| * 300 = 100.
		float baseY = valueAxis.getAxis().isPlotOrderReversed()
				? ((chartlayout.getBaseWall().getBottom()
						- ((float) com.aspose.slides.ms.System.MathUtil
								.absolute((maxValue - baseValue) / (double) valueRange) * slotWidth)))
				: ((chartlayout.getBaseWall().getBottom()
						- ((float) com.aspose.slides.ms.System.MathUtil
								.absolute((minValue - baseValue) / (double) valueRange) * slotWidth)));
		List<ElementBounds> labelBounds = new List<ElementBounds>();
		IRotation3D irotation3d = chartlayout.getChart().getRotation3D();
		float categoryWidth = chartlayout.getBaseWall().getTotalWidth() / categoryCount;
		float columnWidth = chartlayout.getBaseWall().getSlotSpacing(false, categoryCount, 1);
		// The & 0xffff keeps the low 16 bits, so the value is read as unsigned; a depth percent of
		// 100 gives the full wall depth.
		float depth = chartlayout.getBaseWall().getDepth()
				* ((float) (irotation3d.getDepthPercents() & 0xffff) / 100F);
		// For a column width of 60 and a gap width of 150, this gives 90 pixels, and half of it
		// offsets columnX.
		float gapWidth = (columnWidth
				* (float) (chartlayout.getChart().getChartData().getSeries()
						.get_Item(0).getParentSeriesGroup().getGapWidth()
						& 0xffff))
				/ 100F;
		float gapDepth = depth
				* ((float) (chartlayout.getChart().getChartData().getSeries()
						.get_Item(0).getParentSeriesGroup().getGapDepth()
						& 0xffff) / 100F);
		float rotationY = irotation3d.getRotationY() & 0xffff;
		float rotationX = irotation3d.getRotationX();
		for (int position = 0; position < categoryCount; position++)
		{
			// past 180 degrees the categories are drawn back to front
			int category;
			if (rotationY > 180F)
			{
				category = (categoryCount - 1) - position;
			} else
			{
				category = position;
			}
			// With left 50, category 2, categoryWidth 150 and gapWidth 90, columnX is 50 + 300 +
			// 45 = 395.
			float columnX = chartlayout.getBaseWall().getLeft()
					+ (float) category * categoryWidth + gapWidth / 2.0F;
			List<SeriesSegment> segments = new List<SeriesSegment>();
			for (int seriesPosition = 0; seriesPosition < seriesList.size(); seriesPosition++)
			{
				ChartSeriesAdapter2 series = seriesList.get_Item(seriesPosition);
				int seriesIndex = series.getIndex();
				List<DataPoint2> points = series.getPoints();
				int pointIndex;
				if (categoryAxis.getAxis().isPlotOrderReversed())
				{
					// A reversed category axis maps category 0 of 4 to point 3.
					pointIndex = (categoryCount - 1) - category;
				} else
				{
					pointIndex = category;
				}
				DataPoint2 point = points.get_Item(pointIndex);
				if (point == null || point.isHidden())
				{
					continue;
				}
				// The single-element arrays act as out parameters that fillStackedRange
				// rewrites. When it returns false, the point is skipped.
				double[] startRef = {point.getValue()};
				double[] endRef = {0.0D};
				boolean visible = StackedValues.fillStackedRange(startRef, endRef,
						seriesList, seriesPosition, pointIndex, valueAxis.getMaxValue(),
						valueAxis.getMinValue());
				double start = startRef[0];
				double end = endRef[0];
				if (!visible)
				{
					continue;
				}
				// Only the series at position 0 is shifted by the base, even when that series'
				// point was skipped.
				if (signMode == 1 && seriesPosition == 0 || signMode == 2 && seriesPosition == 0)
				{
					start -= baseValue;
				}
				// With start 20, end 50, base 0, range 100 and slotWidth 300, height is 60 and
				// endOffset is 150; on a normal axis segmentY = 400 - 90 = 310 and height becomes
				// -60, so the segment spans 310 up to 250.
				float height = (float) start / valueRange * slotWidth;
				float endOffset = (float) (end - baseValue) / valueRange * slotWidth;
				float segmentY;
				if (valueAxis.getAxis().isPlotOrderReversed())
				{
					segmentY = baseY + (endOffset - height);
				} else
				{
					segmentY = baseY - (endOffset - height);
					height = -height;
				}
				// start is passed as the value that breaks ties when two segments end at the same
				// coordinate.
				insertSegment(start, new SeriesSegment(point, columnX, segmentY,
						height, (float) end), segments, valueAxis);
				PointF2 center = new PointF2(columnX + columnWidth / 2.0F,
						segmentY + height / 2.0F);
				float labelDepth = depth + gapDepth / 2.0F;
				// Without right-angle axes the label depth is negative half the gap depth instead
				// of depth plus half the gap.
				if (!irotation3d.getRightAngleAxes())
				{
					labelDepth = -gapDepth / 2.0F;
				}
				labelBounds.addItem(new ElementBounds(seriesIndex, pointIndex, center.rounded(),
						labelDepth));
			}

			for (int index = 0; index < segments.size(); index++)
			{
				SeriesSegment stacksegment = segments.get_Item(index);
				// When rotationX is zero or negative, the segments are drawn from last to first.
				if (rotationX <= 0.0F)
				{
					stacksegment = segments.get_Item(
							(segments.size() - 1) - index);
				}
				LineGeometry linegeometry = new LineGeometry();
				try
				{
					// The quad starts at the segment's far end and takes the negated length, so
					// start 310 and length -60 give top 250 and height 60.
					linegeometry.addQuad(new RectangleConverter(
							com.aspose.slides.internal.runtime.TypeChecker
									.convertToInt(
											Float.valueOf(columnX),
											13),
							com.aspose.slides.internal.runtime.TypeChecker
									.convertToInt(
											Float.valueOf(
													stacksegment.getStart()
															+ stacksegment
																	.getLength()),
											13),
							com.aspose.slides.internal.runtime.TypeChecker
									.convertToInt(Float.valueOf(columnWidth),
											13),
							-com.aspose.slides.internal.runtime.TypeChecker
									.convertToInt(
											Float.valueOf(
													stacksegment
															.getLength()),
											13)));
					float segmentDepth = depth + gapDepth / 2.0F;
					if (!irotation3d.getRightAngleAxes())
					{
						segmentDepth = -gapDepth / 2.0F;
					}
					PointLocation pointlocation = new PointLocation(
							stacksegment.getPoint(), chartlayout,
							stacksegment.getValue());
					PointF2 screenpoint = new PointF2(
							(float) pointlocation.getX(),
							(float) pointlocation.getY());
					stacksegment.getPoint().draw(linegeometry, depth,
							segmentDepth, screenpoint);
				} finally
				{
					// Each segment's geometry is disposed in finally, even if drawing throws.
					linegeometry.dispose();
				}
			}

			// The labels of a category are drawn after its columns and before the next category's
			// columns.
			segments.clear();
			ChartDataLabelLayout.drawDataLabels(labelBounds, chartlayout);
			labelBounds.clear();
		}

	}

	private static void insertSegment(double value, SeriesSegment stacksegment,
			List<SeriesSegment> list, AxisLayout axislayout)
	{
		// The list keeps descending rounded end coordinates, and the new segment goes before the
		// first entry with a smaller end.
		if (list.size() == 0)
		{
			list.addItem(stacksegment);
			return;
		}
		// segments are kept ordered by their rounded end coordinate
		int segmentEnd = com.aspose.slides.internal.runtime.TypeChecker.convertToInt(
				stacksegment.getStart() + stacksegment.getLength() + 0.5F, 13);
		int position = 0;
		while (position < list.size())
		{
			SeriesSegment other = list.get_Item(position);
			int otherEnd = com.aspose.slides.internal.runtime.TypeChecker.convertToInt(other.getStart()
							+ other.getLength() + 0.5F, 13);
			// Ends of [300, 250] with a new end of 270 pass 300, then meet 250, and 270 is
			// inserted between them.
			if (segmentEnd <= otherEnd)
			{
				if (segmentEnd != otherEnd)
				{
					if (position == list.size() - 1)
					{
						list.addItem(stacksegment);
						return;
					}
					position++;
					continue;
				}
				// On a tie, a non-negative value on a normal axis, or a non-positive one on a
				// reversed axis, goes one place after the equal entry; otherwise it goes before
				// it.
				if (axislayout.getAxis().isPlotOrderReversed() ? !(value > 0.0D) : !(value < 0.0D))
				{
					position++;
				}
			}
			list.insertItem(position, stacksegment);
			break;
		}
	}

	/**
	 * Follows the same steps as renderStackedColumns, but scales each value as a percentage of its
	 * category's stack total and applies no sign-mode base.
	 */
	static void renderPercentStackedColumns(double value, int categoryCount,
			ChartLayout chartlayout)
	{
		if (chartlayout.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
		{
			throw new NotImplementedException(
					"Not Implemented rendering date or time for 3-D 100% Stacked Column Chart");
		}
		List<ChartSeriesAdapter2> seriesList = chartlayout
				.getSecondarySeriesList();
		AxisLayout categoryAxis = chartlayout.getPrimaryAxis();
		AxisLayout valueAxis = chartlayout.getPrimaryCrossAxis();
		float bottom = chartlayout.getBaseWall().getBottom();
		float slotWidth = chartlayout.getBaseWall().getSlotWidth();
		float valueRange = (float) (valueAxis.getMaxValue() - valueAxis
				.getMinValue());
		// The origin is the axis minimum, or the maximum when the value axis is reversed; with
		// minimum 0, baseY equals bottom.
		double originValue = chartlayout.getPrimaryCrossAxis().getAxis()
				.isPlotOrderReversed() ? valueAxis.getMaxValue()
				: valueAxis.getMinValue();
		float baseY = bottom - (float) com.aspose.slides.ms.System.MathUtil
				.absolute(originValue / (double) valueRange) * slotWidth;
		IRotation3D irotation3d = chartlayout.getChart().getRotation3D();
		float categoryWidth = chartlayout.getBaseWall().getTotalWidth() / categoryCount;
		float columnWidth = chartlayout.getBaseWall().getSlotSpacing(false, categoryCount, 1);
		float depth = chartlayout.getBaseWall().getDepth()
				* ((float) (irotation3d.getDepthPercents() & 0xffff) / 100F);
		float gapWidth = (columnWidth
				* (float) (chartlayout.getChart().getChartData().getSeries()
						.get_Item(0).getParentSeriesGroup().getGapWidth()
						& 0xffff))
				/ 100F;
		float gapDepth = depth
				* ((float) (chartlayout.getChart().getChartData().getSeries()
						.get_Item(0).getParentSeriesGroup().getGapDepth()
						& 0xffff) / 100F);
		float rotationY = irotation3d.getRotationY() & 0xffff;
		float rotationX = irotation3d.getRotationX();
		float left = chartlayout.getBaseWall().getLeft();
		List<ElementBounds> labelBounds = new List<ElementBounds>();
		for (int position = 0; position < categoryCount; position++)
		{
			// past 180 degrees the categories are drawn back to front
			int category;
			if (rotationY > 180F)
			{
				category = (categoryCount - 1) - position;
			} else
			{
				category = position;
			}
			float columnX = left + (float) category * categoryWidth + gapWidth / 2.0F;
			List<SeriesSegment> segments = new List<SeriesSegment>();
			for (int seriesPosition = 0; seriesPosition < seriesList.size(); seriesPosition++)
			{
				ChartSeriesAdapter2 series = seriesList.get_Item(seriesPosition);
				int seriesIndex = series.getIndex();
				List<DataPoint2> points = series.getPoints();
				int pointIndex;
				if (categoryAxis.getAxis().isPlotOrderReversed())
				{
					pointIndex = (categoryCount - 1) - category;
				} else
				{
					pointIndex = category;
				}
				DataPoint2 point = points.get_Item(pointIndex);
				if (point == null || point.isHidden())
				{
					continue;
				}
				double stackTotal = StackedValues.sumStack(seriesList, pointIndex);
				// A category whose stack sums to 0 draws nothing for that series, which also keeps
				// the percentage division from using a zero total.
				if (stackTotal == 0.0D)
				{
					continue;
				}
				double pointValue = point.getValue();
				double[] startRef = {pointValue};
				double[] endRef = {pointValue};
				boolean visible = StackedValues.fillPercentRange(startRef, endRef,
						seriesList, seriesPosition, pointIndex, stackTotal, valueAxis);
				double start = startRef[0];
				double end = endRef[0];
				// With start 25 of total 50, range 100 and slotWidth 300, height is 50% / 100 *
				// 300 = 150; it is computed before the visibility check but only used after it.
				float height = (float) start * 100F / (float) stackTotal / valueRange * slotWidth;
				if (!visible)
				{
					continue;
				}
				// height is already subtracted here, unlike the plain variant: end 40 of 50 gives
				// 240 - 150 = 90, so on a normal axis segmentY is 310 and the segment spans 310 up
				// to 160.
				float endOffset = (float) end * 100F / (float) stackTotal / valueRange * slotWidth - height;
				float segmentY;
				if (valueAxis.getAxis().isPlotOrderReversed())
				{
					segmentY = baseY + endOffset;
				} else
				{
					segmentY = baseY - endOffset;
					height = -height;
				}
				insertSegment(start, new SeriesSegment(point, columnX, segmentY,
						height, (float) end), segments, valueAxis);
				PointF2 center = new PointF2(columnX + columnWidth / 2.0F,
						segmentY + height / 2.0F);
				float labelDepth = depth + gapDepth / 2.0F;
				if (!irotation3d.getRightAngleAxes())
				{
					labelDepth = -gapDepth / 2.0F;
				}
				labelBounds.addItem(new ElementBounds(seriesIndex, pointIndex, center.rounded(),
						labelDepth));
			}

			for (int index = 0; index < segments.size(); index++)
			{
				SeriesSegment stacksegment = segments.get_Item(index);
				// Draw order follows the same rotationX rule as the plain stacked variant.
				if (rotationX <= 0.0F)
				{
					stacksegment = segments.get_Item(
							(segments.size() - 1) - index);
				}
				LineGeometry linegeometry = new LineGeometry();
				try
				{
					linegeometry.addQuad(new RectangleConverter(
							com.aspose.slides.internal.runtime.TypeChecker
									.convertToInt(
											Float.valueOf(columnX),
											13),
							com.aspose.slides.internal.runtime.TypeChecker
									.convertToInt(
											Float.valueOf(
													stacksegment.getStart()
															+ stacksegment
																	.getLength()),
											13),
							com.aspose.slides.internal.runtime.TypeChecker
									.convertToInt(Float.valueOf(columnWidth),
											13),
							-com.aspose.slides.internal.runtime.TypeChecker
									.convertToInt(
											Float.valueOf(
													stacksegment
															.getLength()),
											13)));
					float segmentDepth = depth + gapDepth / 2.0F;
					if (!irotation3d.getRightAngleAxes())
					{
						segmentDepth = -gapDepth / 2.0F;
					}
					PointLocation pointlocation = new PointLocation(
							stacksegment.getPoint(), chartlayout,
							stacksegment.getValue());
					PointF2 screenpoint = new PointF2(
							(float) pointlocation.getX(),
							(float) pointlocation.getY());
					stacksegment.getPoint().draw(linegeometry, depth,
							segmentDepth, screenpoint);
				} finally
				{
					linegeometry.dispose();
				}
			}

			segments.clear();
			// Labels are drawn per category, and the list is cleared so the next category starts
			// empty.
			ChartDataLabelLayout.drawDataLabels(labelBounds, chartlayout);
			labelBounds.clear();
		}

	}
}
