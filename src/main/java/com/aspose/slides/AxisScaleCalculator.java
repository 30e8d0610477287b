/*
 * Computes value ranges, tick lists and units for chart axes, and places the plot area and title
 * inside the chart. For value axes, computeValueRange groups the series by type and merges their
 * ranges, including stacking and error bars. fillTickValuesFull then gets displayed bounds, a
 * major unit and a sign mode from computeRange, generates descending ticks with
 * generateTickSeries, and coarsens the unit until measureLabelWidth says the labels fit.
 * Logarithmic axes go through generateLogTicks, and category and date axes through
 * computeCategoryTicks and computeDateTicks. All these methods share state through the AxisLayout
 * (items, bounds, units, scales, rotation), and several of them rewrite point x values and the
 * shared category list, so the order of calls matters.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.diagnostics.ExceptionTracker;
import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.graphics.FontInfo;
import com.aspose.slides.internal.util.CloneableBase;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.CharStrings;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.NumberParser;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

/**
 * Holds no instance state: all the work is in static methods, so the clone, copy and equality
 * members at the end have nothing to copy or compare.
 */
class AxisScaleCalculator extends CloneableBase
{
	public AxisScaleCalculator()
	{
	}

	/**
	 * Rounds the magnitude of a value up to a whole number, keeping its sign
	 * (negative values are truncated towards zero).
	 */
	private static double fromLogScaled(double value)
	{
		// plusSign is also true for zero, so 0 maps to 0. Worked: 2.3 floors to 2, which differs
		// from 2.3, so 3 is returned; 3.0 returns 3; -2.7 returns -2. computeLogRange applies this
		// to the data maximum so that the top bound lands on a whole exponent at or above it.
		boolean plusSign = !(value < 0.0);
		double abs = MathUtil.abs(value);
		if (plusSign)
		{
			double floored = DoubleMath.floor(abs);
			return floored != abs ? floored + 1.0 : floored;
		}
		return -(double) DoubleMath.floor(abs);
	}

	/**
	 * Computes the position of the crossing axis along this axis.
	 */
	static float computeCrossPosition(int offset, int length, boolean reversed, AxisLayout layout)
	{
		if (layout.getAxis() == null)
		{
			return 0.0F;
		}
		// The two reversal flags combine as an exclusive or: a reversed caller and a reversed axis
		// cancel each other out.
		boolean inverted = reversed ? !layout.getAxis().isPlotOrderReversed() : layout.getAxis().isPlotOrderReversed();
		double cross = layout.getCrossValue();
		double max = layout.getScaledMaxValue();
		double min = layout.getScaledMinValue();
		// Cross type 1 forces the crossing to the axis maximum, whatever cross value the layout
		// holds.
		if (layout.getAxis().getCrossType() == 1)
		{
			cross = max;
		}
		// The crossing is clamped into [min, max], which keeps the returned position inside
		// offset..offset+length when max exceeds min.
		if (cross > max)
		{
			cross = max;
		}
		if (cross < min)
		{
			cross = min;
		}
		// The clamped value is stored back on the layout, passed through getLogScaledValue first
		// for a logarithmic axis. The position below is computed from the unconverted scaled
		// bounds.
		layout.setCrossAt(layout.getAxis().isLogarithmic() ? (float) layout.getLogScaledValue(cross) : (float) cross);
		// When not inverted, the maximum sits at offset. Example: offset 10, length 200, range
		// 0..100 and cross 25 give 10 + 75/100*200 = 160, or 10 + 25/100*200 = 60 when inverted.
		return (float) (!inverted ? offset + (max - cross) / (max - min) * length
			: offset + (cross - min) / (max - min) * length);
	}

	static float measureSeriesSpan(boolean isValueAxis, ChartSeriesAdapter2 firstSerie, RectangleConverter rectangle,
	                               AxisLayout layout)
	{
		// Passes the layout's own label text bounds as the font, so measureLabelWidth never falls
		// back to its null-font default from here.
		return measureLabelWidth(isValueAxis, firstSerie, rectangle.getRectangle(), layout, layout.getLabelTextBounds());
	}

	/**
	 * Measures the longest tick label and multiplies it by the number of tick intervals.
	 */
	static float measureLabelWidth(boolean isValueAxis, ChartSeriesAdapter2 firstSerie, RectangleConverter rectangle,
	                               AxisLayout layout, FontInfo font)
	{
		// Tick label position 3 and an axis-less layout both yield 0. Callers then see no label
		// length and do not widen the major unit because of labels.
		if (layout.getAxis() != null && layout.getAxis().getTickLabelPosition() != 3)
		{
			int serieType = firstSerie.getSeries().getType();
			String longestLabel = "";
			String maxNumberFormat = "";
			// The longest label is chosen by character count, not by measured width, so only one
			// string is measured below.
			for (int i = 0; i < layout.items.size(); i++)
			{
				double value = TypeChecker.cast(layout.items.get_Item(i), double.class).doubleValue();
				// For series types 32 and 2 the tick value is divided by 100 and the format is set
				// to "0%". Once set, maxNumberFormat stays "0%" for the remaining ticks, and it
				// only matters on the linked path.
				if (serieType == 32 || serieType == 2)
				{
					value /= 100.0;
					maxNumberFormat = "0%";
				}
				// Linked labels are formatted by DataLabelHelper with maxNumberFormat, which is
				// empty unless set above. Unlinked labels use the axis format held by the layout.
				boolean linked = layout.isNumberFormatLinked();
				Double boxedValue = value;
				String formattedText;
				if (linked)
				{
					formattedText = DataLabelHelper.formatLabelValue(boxedValue, maxNumberFormat, false);
				}
				else
				{
					formattedText = AxisScaleHelper.formatAxisValue(boxedValue, layout);
				}
				if (formattedText.length() > longestLabel.length())
				{
					longestLabel = formattedText;
				}
			}
			FrameSize bounds = new FrameSize(rectangle.getWidth(), rectangle.getHeight());
			SizeF resultSize = new SizeF();
			// The label is measured at the layout's rotation inside the whole rectangle. A null
			// font falls back to the layout's label text bounds.
			TextMeasurer2.measureAndLayout(longestLabel, layout.getRotation(), font == null ? layout.getLabelTextBounds() : font,
				FrameSize.toSizeF(bounds).copy(), 1, 1).copyTo(resultSize);
			// Value axes multiply the measured width, and other axes the height, by the number of
			// gaps between ticks. Example: 6 ticks and a longest label 20 wide give 20 * 5 = 100;
			// a single tick gives 0.
			return (isValueAxis ? resultSize.getWidth() : resultSize.getHeight()) * (layout.items.size() - 1);
		}
		return 0.0F;
	}

	/**
	 * Returns 1 if all values are positive, 2 if all are negative, 3 otherwise.
	 */
	static int computeSignMode(List<ChartSeriesAdapter2> seriesCollection)
	{
		// Zero values and null points set neither flag, so a collection of only zeros, or with no
		// points, reports 3, the same as mixed signs. Example: 4, 0, 9 give 1; -2, -5 give 2; 3,
		// -1 give 3.
		boolean hasPositive = false;
		boolean hasNegative = false;
		for (int i = 0; i < seriesCollection.size(); i++)
		{
			List<DataPoint2> points = seriesCollection.get_Item(i).getPoints();
			for (int j = 0; j < points.size(); j++)
			{
				if (points.get_Item(j) != null)
				{
					double yValue = points.get_Item(j).getYValue();
					if (yValue > 0.0)
					{
						hasPositive = true;
					}
					else if (yValue < 0.0)
					{
						hasNegative = true;
					}
				}
			}
		}
		if (hasPositive && !hasNegative)
		{
			return 1;
		}
		if (!hasPositive && hasNegative)
		{
			return 2;
		}
		return 3;
	}

	/**
	 * Finds the sort value for a category label; -10000 if it has none.
	 */
	static int toSortValue(Object value, boolean numeric)
	{
		// -10000 marks a label with no usable sort value. computeDateTicks treats any negative
		// result as a reason to discard the real categories.
		if (value == null)
		{
			return -10000;
		}
		if (TypeChecker.isInstance(value, String.class))
		{
			String cat = value.toString();
			if ("".equals(cat))
			{
				return -10000;
			}
			// One-element array that acts as the out parameter of tryParseDouble.
			double[] parsed = {0.0};
			// The text must parse as a number under the invariant culture; its whole part is the
			// sort value (a cache may write a whole serial with a decimal point, 45292.0).
			boolean isNumber = FloatingPointChecks.tryParseDouble(cat, 7 | FloatingPointChecks.ALLOW_DECIMAL_POINT,
				StringUtils.getInvariantProvider(), parsed);
			if (isNumber)
			{
				// The cast truncates toward zero, so "-3.5" gives -3. computeDateTicks handles a
				// negative result in the same way as -10000.
				return (int) parsed[0];
			}
			return -10000;
		}
		// Double, Integer and Boolean values skip this block and are converted by objectToInt at
		// the end. Every other type is tried as a DateTime first and then as a short.
		if (!TypeChecker.isInstance(value, Double.class)
			&& !TypeChecker.isInstance(value, Integer.class)
			&& !TypeChecker.isInstance(value, Boolean.class))
		{
			if (TypeChecker.isInstance(value, DateTime.class))
			{
				// A DateTime becomes its serial number through DateAxisHelper, so dates and
				// numeric serials sort on the same scale.
				return DateAxisHelper.toSerial(TypeChecker.cast(value, DateTime.class).copy().copy(), false);
			}
			try
			{
				// Any other type is converted to a short. A conversion failure is recorded and
				// mapped to -10000 instead of being thrown.
				return Convert.objectToShort(value);
			}
			catch (RuntimeException e)
			{
				ExceptionTracker.record(e);
				return -10000;
			}
		}
		return Convert.objectToInt(value);
	}

	static List<Integer> toSortValues(List<CategoryNode> list, boolean numeric)
	{
		// Produces exactly one entry per node, in list order, with -10000 wherever a node has no
		// sort value.
		List<Integer> sortValues = new List<Integer>();
		for (int i = 0; i < list.size(); i++)
		{
			sortValues.addItem(toSortValue(list.get_Item(i).getValue(), false));
		}
		return sortValues;
	}

	static void fillTickValues(double max, double min, List<Object> ticks, int chartType, RectangleConverter rectangle,
	                           boolean vertical, ChartSeriesAdapter2 firstSerie, AxisLayout layout)
	{
		// Passing a null font makes every measureLabelWidth call inside fall back to the layout's
		// label text bounds.
		fillTickValuesFull(max, min, ticks, chartType, rectangle.getRectangle(), vertical, firstSerie, layout, null);
	}

	/**
	 * Fills the ticks of a value axis and adjusts the axis min, max and units to them.
	 */
	static void fillTickValuesFull(double max, double min, List<Object> ticks, int chartType, RectangleConverter rectangle,
	                               boolean vertical, ChartSeriesAdapter2 firstSerie, AxisLayout layout, FontInfo font)
	{
		// Without an axis model, neither the ticks nor the layout bounds are touched.
		if (layout.getAxis() == null)
		{
			return;
		}
		ChartLayout visualChart = layout.getChartContext();
		// Logarithmic axes take a separate path that works in exponent units and returns before
		// any of the linear scaling below.
		if (layout.getAxis().isLogarithmic())
		{
			generateLogTicks(max, min, ticks, chartType, rectangle.getRectangle(), vertical, firstSerie, layout);
			return;
		}
		double adjustedMax = 1.0;
		double adjustedMin;
		// An all-zero range is widened to one unit: 0..1, or -1..0 when plot order is reversed.
		// The local max follows (1 or 0) while min stays 0.
		if (max == min && max == 0.0)
		{
			if (layout.getAxis().isPlotOrderReversed())
			{
				layout.setMaxValue(0.0);
				layout.setMinValue(-1.0);
				adjustedMin = min;
				adjustedMax = 0.0;
			}
			else
			{
				layout.setMaxValue(1.0);
				layout.setMinValue(0.0);
				adjustedMin = min;
			}
			max = adjustedMax;
		}
		else if (max <= min)
		{
			// A range where max <= min is repaired by moving whichever bound is automatic one unit
			// away from the fixed one. Example: max = min = 5 with a fixed max and an automatic
			// min sets the layout min to 4 and passes 4..5 on. When both bounds or neither are
			// automatic, the data values pass through unchanged.
			if (!layout.getAxis().isAutomaticMaxValue() && layout.getAxis().isAutomaticMinValue())
			{
				layout.setMinValue(max - 1.0);
				adjustedMin = layout.getMinValue();
				adjustedMax = max;
			}
			else
			{
				if (layout.getAxis().isAutomaticMaxValue() && !layout.getAxis().isAutomaticMinValue())
				{
					layout.setMaxValue(min + 1.0);
					adjustedMax = layout.getMaxValue();
				}
				else
				{
					adjustedMax = max;
				}
				adjustedMin = min;
			}
		}
		else
		{
			adjustedMax = max;
			adjustedMin = min;
		}
		boolean autoMax = layout.getAxis().isAutomaticMaxValue();
		boolean autoMin = layout.getAxis().isAutomaticMinValue();
		// Chart type 73 takes its stacking decision from the first series' own type rather than
		// from the chart type.
		boolean percentStack = ChartTypeCharacterizer.isStacked(chartType == 73
			? visualChart.getChart().getChartData().getSeries().get_Item(0).getType() : chartType);
		// For stacked series, an automatic bound of exactly 100 or -100 is pinned on the layout.
		// The layout's major unit is multiplied by 100 so that it is on the same percentage scale
		// as the values.
		if (percentStack)
		{
			if (adjustedMax == 100.0 && layout.getAxis().isAutomaticMaxValue())
			{
				layout.setMaxValue(100.0);
			}
			if (adjustedMin == -100.0 && layout.getAxis().isAutomaticMinValue())
			{
				layout.setMinValue(-100.0);
			}
			layout.setMajorUnit(layout.getMajorUnit() * 100.0);
		}
		// computeRange returns through one-element arrays. Its first slot receives the displayed
		// maximum and its second the displayed minimum, despite the parameter names min and min2
		// there. minHolder and maxHolder carry the data bounds in and may be rewritten.
		double[] maxToDisplay = {0.0};
		double[] minToDisplay = {0.0};
		double[] minHolder = {adjustedMin};
		double[] maxHolder = {adjustedMax};
		double[] majorUnitHolder = {0.0};
		int[] signModeHolder = {1};
		computeRange(maxToDisplay, minToDisplay, minHolder, maxHolder, majorUnitHolder, signModeHolder, vertical, max, min,
			autoMax, autoMin, layout);
		double dmax = maxToDisplay[0];
		double dmin = minToDisplay[0];
		double majorUnit = majorUnitHolder[0];
		int signMode = signModeHolder[0];
		// With a fixed minor unit, a fixed major unit smaller than it is rejected with
		// ArgumentException. A computed major unit below it is raised to it.
		if (!layout.isAutoMinorUnit())
		{
			if (!layout.isAutoMajorUnit() && layout.getMajorUnit() < layout.getMinorUnit())
			{
				throw new ArgumentException(StringUtil.concat("The numbers you specified can't be used because the interval for the minor unit",
					"tick marks must be less than or equal to the interval for the major unit tick marks!"));
			}
			if (majorUnit < layout.getMinorUnit())
			{
				majorUnit = layout.getMinorUnit();
			}
		}
		// 3D bar charts that are not column charts use the base wall's padding to refine or
		// coarsen the unit: stacked ones halve it below padding 1.3 and multiply it by 2.5 above
		// 2.4.
		if (ChartTypeCharacterizer.isBar3DChart(visualChart.getChart().getType())
			&& !ChartTypeCharacterizer.isChartTypeColumn(visualChart.getChart().getType()))
		{
			if (percentStack)
			{
				if (visualChart.getBaseWall().getPadding() < 1.3)
				{
					majorUnit /= 2.0;
				}
				else if (visualChart.getBaseWall().getPadding() > 2.4)
				{
					majorUnit *= 2.5;
				}
			}
			else
			{
				// Non-stacked 3D bars build trial ticks only to measure labels. If three times the
				// label length exceeds half the wall width and the padding is above 1.4, the unit
				// is scaled by the padding. Both tick lists are then cleared before the final
				// generation.
				generateTickSeries(signMode, majorUnit, dmin, dmax, ticks, max, min, autoMax, autoMin, percentStack, layout);
				if (measureLabelWidth(vertical, firstSerie, rectangle.getRectangle(), layout, font) * 3.0F / visualChart.getBaseWall().getWidth() > 0.5F
					&& visualChart.getBaseWall().getPadding() > 1.4)
				{
					majorUnit *= (double) visualChart.getBaseWall().getPadding();
				}
				layout.items.clear();
				ticks.clear();
			}
		}
		// Final tick generation with the chosen unit. The label measurement that follows reads
		// layout.items, not the ticks argument.
		generateTickSeries(signMode, majorUnit, dmin, dmax, ticks, max, min, autoMax, autoMin, percentStack, layout);
		float labelWidth = measureLabelWidth(vertical, firstSerie, rectangle.getRectangle(), layout, font);
		IChart chart = layout.getChartContext().getChart();
		// checkfinite is false when any plot area coordinate is NaN or infinite. That disables the
		// 45% bar-width rule and enables the per-gap spacing test in the loop further down.
		boolean checkfinite = FloatChecks.isFinite(chart.getPlotArea().getWidth())
			&& FloatChecks.isFinite(chart.getPlotArea().getHeight())
			&& FloatChecks.isFinite(chart.getPlotArea().getX())
			&& FloatChecks.isFinite(chart.getPlotArea().getY());
		int maxAxisValue;
		// maxAxisValue is the space for labels: the wall width or height for 3D charts, 45% of the
		// rectangle width for vertical bar axes with a finite plot area, and otherwise the
		// rectangle width (vertical) or height.
		if (ChartTypeCharacterizer.is3DChart(visualChart.getChart().getType()))
		{
			ChartWallRenderContext displayWall = visualChart.getBaseWall();
			maxAxisValue = TypeChecker.toIntRounded(vertical ? displayWall.getWidth() : displayWall.getHeight(), 13);
		}
		else
		{
			maxAxisValue = vertical
				? ChartTypeCharacterizer.isChartTypeBar(visualChart.getChart().getType()) && checkfinite
				? TypeChecker.toIntRounded(Double.valueOf(rectangle.getWidth() * 0.45), 14)
				: rectangle.getWidth() : rectangle.getHeight();
		}
		// Reduce the number of labels while they do not fit into the available space.
		if (ChartTypeCharacterizer.isChartTypeBar(visualChart.getChart().getType())
			&& !ChartTypeCharacterizer.is3DChart(visualChart.getChart().getType()))
		{
			// Each pass turns the current unit into the next nice step: computeNiceUnit puts a
			// step of 2, 5 or 10 times a power of ten into s, and ten times that becomes the new
			// unit. If 20 prints as "20", 20 becomes 50, then 100, then 200. The loop stops when
			// the labels fit, the space is zero, only two ticks remain or the unit is fixed.
			for (; layout.isAutoMajorUnit() && ticks.size() > 2 && labelWidth > maxAxisValue && maxAxisValue != 0;
			     labelWidth = measureLabelWidth(vertical, firstSerie, rectangle.getRectangle(), layout, font))
			{
				double[] s = {majorUnit};
				double[] t = {0.0};
				computeNiceUnit(s[0], s, t, layout);
				majorUnit = s[0] * 10.0;
				generateTickSeries(signMode, majorUnit, dmin, dmax, ticks, max, min, autoMax, autoMin, percentStack, layout);
			}
		}
		else
		{
			// Non-bar and 3D charts also reduce labels while, on a vertical axis with a non-finite
			// plot area, 3.937 times the label length per gap reaches the space per gap. Both
			// per-gap figures are recomputed after every regeneration.
			float availableSpace = maxAxisValue;
			float spacePerTick = availableSpace / (layout.items.size() - 1);
			float labelPerTick = measureLabelWidth(vertical, firstSerie, rectangle.getRectangle(), layout, font) / (layout.items.size() - 1);
			while (layout.isAutoMajorUnit() && ticks.size() > 2
				&& (labelWidth > availableSpace && maxAxisValue != 0 || !checkfinite && vertical && labelPerTick * 3.937 >= spacePerTick))
			{
				double[] s = {majorUnit};
				double[] t = {0.0};
				computeNiceUnit(s[0], s, t, layout);
				majorUnit = s[0] * 10.0;
				generateTickSeries(signMode, majorUnit, dmin, dmax, ticks, max, min, autoMax, autoMin, percentStack, layout);
				labelWidth = measureLabelWidth(vertical, firstSerie, rectangle.getRectangle(), layout, font);
				spacePerTick = availableSpace / (layout.items.size() - 1);
				labelPerTick = measureLabelWidth(vertical, firstSerie, rectangle.getRectangle(), layout, font) / (layout.items.size() - 1);
			}
		}
		// Ticks are in descending order, so the first is the new maximum and the last is the new
		// minimum. With fewer than two ticks, the layout keeps its earlier bounds and units.
		if (ticks.size() >= 2)
		{
			// Set the real min and max value.
			layout.setMaxValue(TypeChecker.cast(ticks.get_Item(0), double.class).doubleValue());
			layout.setMinValue(TypeChecker.cast(ticks.get_Item(ticks.size() - 1), double.class).doubleValue());
			if (layout.isAutoMajorUnit())
			{
				layout.setMajorUnit(majorUnit);
			}
			if (layout.isAutoMinorUnit())
			{
				// An automatic minor unit is always a fifth of the major unit; for example, 20
				// gives 4.
				layout.setMinorUnit(layout.getMajorUnit() / 5.0);
			}
		}
	}

	/**
	 * Extends the displayed bounds to whole steps and adapts the major unit to the resulting interval.
	 */
	static void adjustAxisBounds(double minToDisplay, double maxToDisplay, double[] majorUnit, int signMode, double max,
	                             double min, boolean autoMax, boolean autoMin, AxisLayout layout)
	{
		// Only majorUnit leaves this method. The bounds computed below are local and serve to
		// measure the interval that decides whether the step grows or shrinks. stepSize is the
		// decimal scale used to round each stepped value.
		int stepSize = DoubleMath.floorLog10(majorUnit[0]);
		double newMin;
		if (signMode == 1)
		{
			if (layout.getAxis().isAutomaticMinValue())
			{
				double current = minToDisplay;
				// Walks down from the displayed maximum one unit at a time and stops once the next
				// value would be a full unit below minToDisplay. Example: max 100, min 23 and unit
				// 20 visit 100, 80, 60, 40, 20 and stop before 0.
				for (double next = maxToDisplay; next >= minToDisplay || minToDisplay - next < majorUnit[0];
				     next = DoubleMath.difference(current, majorUnit[0]))
				{
					current = MathUtil.roundToScale(next, stepSize);
				}
				// One more step is added below when the data minimum is within a unit of current
				// and the ratio of data span to tick span exceeds 0.9523809523809523, unless
				// current is zero. Continuing the example with data min 23: the gap of 3 is below
				// the unit and (23-100)/(20-100) is 0.9625, so newMin becomes 0.
				newMin = DoubleMath.difference(min, current) > majorUnit[0] && current != 0.0
					|| !((min - maxToDisplay) / (current - maxToDisplay) > 0.9523809523809523)
					|| current == 0.0 ? current : MathUtil.roundToScale(current - majorUnit[0], stepSize);
			}
			else
			{
				newMin = layout.getMinValue();
			}
		}
		else if (signMode == 2)
		{
			// Sign mode 2 mirrors the walk upward from the displayed minimum to find the top. 3D
			// charts never get the extra step above.
			if (layout.getAxis().isAutomaticMaxValue())
			{
				double current = maxToDisplay;
				for (double next = minToDisplay; next <= maxToDisplay || next < maxToDisplay + majorUnit[0];
				     next = DoubleMath.add(current, majorUnit[0]))
				{
					current = MathUtil.roundToScale(next, stepSize);
				}
				maxToDisplay = DoubleMath.difference(current, max) > majorUnit[0] && current != 0.0
					|| ChartTypeCharacterizer.is3DChart(layout.getChartContext().getChart().getType())
					|| !((max - minToDisplay) / (current - minToDisplay) > 0.9523809523809523) || current == 0.0 ? current
					: MathUtil.roundToScale(current + majorUnit[0], stepSize);
			}
			else
			{
				maxToDisplay = layout.getMaxValue();
			}
			newMin = minToDisplay;
		}
		else
		{
			// Sign mode 3 walks both ways from zero, downward for the minimum and upward for the
			// maximum. Each end is extended by one more step under the same ratio rule.
			if (layout.getAxis().isAutomaticMinValue())
			{
				newMin = minToDisplay;
				for (double next = 0.0; next >= minToDisplay || minToDisplay - next < majorUnit[0];
				     next = DoubleMath.difference(newMin, majorUnit[0]))
				{
					newMin = MathUtil.roundToScale(next, stepSize);
				}
				if ((!(DoubleMath.difference(min, newMin) > majorUnit[0]) || newMin == 0.0)
					&& (min - maxToDisplay) / (newMin - maxToDisplay) > 0.9523809523809523 && newMin != 0.0)
				{
					newMin = MathUtil.roundToScale(newMin - majorUnit[0], stepSize);
				}
			}
			else
			{
				newMin = layout.getMinValue();
			}
			if (layout.getAxis().isAutomaticMaxValue())
			{
				double current = maxToDisplay;
				for (double next = 0.0; next <= maxToDisplay || next < maxToDisplay + majorUnit[0];
				     next = DoubleMath.add(current, majorUnit[0]))
				{
					current = MathUtil.roundToScale(next, stepSize);
				}
				maxToDisplay = DoubleMath.difference(current, max) > majorUnit[0] && current != 0.0
					|| !((max - minToDisplay) / (current - minToDisplay) > 0.9523809523809523) || current == 0.0
					? current : MathUtil.roundToScale(current + majorUnit[0], stepSize);
			}
			else
			{
				maxToDisplay = layout.getMinValue();
			}
		}
		double previousMajorUnit = majorUnit[0];
		double interval = maxToDisplay - newMin;
		// More than 11 steps (10 for bubble charts) moves the unit up the ladder 1, 2, 5, 10.
		// Otherwise the unit is decreased, and restored if the smaller unit would give more than
		// 10 steps. Example: interval 100 with unit 20 gives 5 steps; decreaseStep yields 10, and
		// 100 is not above 10 * 10, so 10 is kept.
		if (interval / majorUnit[0] > (ChartTypeCharacterizer.isChartTypeBubble(layout.getChartContext().getChart().getType()) ? 10 : 11))
		{
			increaseStep(majorUnit);
		}
		else
		{
			decreaseStep(majorUnit);
			if (interval > majorUnit[0] * 10.0)
			{
				majorUnit[0] = previousMajorUnit;
			}
		}
	}

	/**
	 * Computes a major and a minor unit from the leading digits of a value greater than one.
	 */
	private static void computeNiceStep(double m, double[] majorUnit, double[] minorUnit)
	{
		// Works on the decimal text of the value: the first two digits drive the choice, and the
		// separator is taken from the current culture in order to skip it.
		char sep = Convert.stringToChar(StringUtils.getCurrentCulture().getDecimalSeparator());
		double origRange = MathUtil.abs(m);
		String dString = FloatingPointChecks.toStringValue(origRange);
		String exponentString;
		// A value printed in exponent form is split so that the digit logic sees only the
		// mantissa. The exponent text is appended again at the end.
		if (StringUtil.indexOf(dString, "E") > 0)
		{
			String[] dStrings = StringUtil.split(dString, 'E');
			dString = dStrings[0];
			exponentString = StringUtil.concat("E", dStrings[1]);
		}
		else
		{
			exponentString = "";
		}
		int firstD = NumberParser.parseInteger(CharStrings.toStringValue(dString.charAt(0)));
		int secondD;
		if (dString.length() > 1)
		{
			// The second digit skips the decimal separator, so "1.5" yields 1 and 5 just as "15"
			// does.
			secondD = NumberParser.parseInteger(CharStrings.toStringValue(dString.charAt(1)
				!= sep ? dString.charAt(1) : dString.charAt(2)));
		}
		else
		{
			secondD = 0;
		}
		int secondDigit = 5;
		// A leading 1 gets a step of 2 and a second digit rounded up to the next even number. A
		// value above 19047 (scaled by its text length beyond five characters) instead gets a step
		// of 5. Example: "12.5" has second digit 2, so secondDigit is (1+1)*2 = 4 and the step is
		// 2.
		if (firstD == 1)
		{
			if (origRange > (dString.length() > 5 ? 19047.0 * MathUtil.pow(10.0, dString.length() - 5.0) : 19047.0))
			{
				if (secondD % 5 > 0)
				{
					firstD++;
					secondDigit = 0;
				}
				majorUnit[0] = 5.0;
			}
			else
			{
				secondDigit = (secondD / 2 + 1) * 2;
				majorUnit[0] = 2.0;
			}
		}
		else if (firstD < 5)
		{
			// Leading digits 2 to 4 get a step of 5. A second digit that is not 0 or 5 bumps the
			// first digit and zeroes the second; for example, 37 becomes 4 and 0.
			if (secondD % 5 > 0)
			{
				firstD++;
				secondDigit = 0;
			}
			majorUnit[0] = 5.0;
		}
		else
		{
			// Leading digits 5 to 9 round up to the next first digit with a step of 10. A leading
			// 9 becomes 10, so the rounded value gains a digit.
			firstD++;
			majorUnit[0] = 10.0;
			secondDigit = 0;
		}
		// divOffset is the count of characters before the separator, or the whole length when
		// there is none. The power divOffset - 2 scales the two-digit figures back to the value's
		// magnitude.
		int orderOfMagnitude = dString.length();
		int divOffset = StringUtil.indexOfCharFrom(dString, sep, 0);
		if (divOffset <= 0)
		{
			divOffset = orderOfMagnitude;
		}
		// majorUnit ends as the step and minorUnit as the value rounded up onto that step's grid.
		// Examples: 37 gives step 5 and 40; 740 gives step 100 and 800; "12.5" gives step 2 and
		// 14.
		if ("".equals(exponentString))
		{
			double firstDigit = majorUnit[0];
			double power = divOffset - 2.0;
			majorUnit[0] = firstDigit * MathUtil.pow(10.0, power);
			minorUnit[0] = (firstD * 10 + secondDigit) * MathUtil.pow(10.0, power);
		}
		else
		{
			double firstDigit = majorUnit[0];
			double power = divOffset - 2.0;
			majorUnit[0] = firstDigit * MathUtil.pow(10.0, power);
			minorUnit[0] = (firstD * 10 + secondDigit) * MathUtil.pow(10.0, power);
			// For exponent forms, the scaled mantissa results are reformatted and parsed again
			// with the exponent suffix, so the magnitude comes from the printed exponent.
			majorUnit[0] = Convert.stringToDouble(StringUtil.concat(FloatingPointChecks.toStringValue(majorUnit[0]),
				exponentString));
			minorUnit[0] = Convert.stringToDouble(StringUtil.concat(FloatingPointChecks.toStringValue(minorUnit[0]),
				exponentString));
		}
	}

	public static void computeNiceUnit(double m, double[] majorUnit, double[] minorUnit, AxisLayout layout)
	{
		// The sign is removed before the digit analysis and reapplied to both outputs, so -37
		// yields -5 and -40 when 37 prints as "37". Zero leaves both outputs at 0.
		boolean plusSign = !(m < 0.0);
		double abs = MathUtil.abs(m);
		majorUnit[0] = 0.0;
		minorUnit[0] = 0.0;
		if (abs > 1.0)
		{
			computeNiceStep(abs, majorUnit, minorUnit);
		}
		else
		{
			if (abs == 0.0)
			{
				return;
			}
			// Magnitudes at or below 1, including exactly 1, are multiplied by 10 to the power of
			// their floorLog10 before the digit analysis. Both results are divided by the same
			// factor afterwards.
			double exponent = DoubleMath.floorLog10(abs);
			computeNiceStep(abs * MathUtil.pow(10.0, exponent), majorUnit, minorUnit);
			majorUnit[0] /= MathUtil.pow(10.0, exponent);
			minorUnit[0] /= MathUtil.pow(10.0, exponent);
		}
		if (!plusSign)
		{
			majorUnit[0] = -majorUnit[0];
			minorUnit[0] = -minorUnit[0];
		}
	}

	/**
	 * Generates the ticks of a value axis in descending order.
	 * signMode 1 goes down from the maximum, 2 goes up from the minimum, 3 starts from zero in both directions.
	 */
	public static void generateTickSeries(int signMode, double unit, double minToDisplay, double maxToDisplay,
	                                      List<Object> ticks, double dataMax, double dataMin, boolean autoMax, boolean autoMin,
	                                      boolean percentStack, AxisLayout layout)
	{
		// The list is rebuilt on every call; fillTickValuesFull relies on this when it regenerates
		// with a larger unit. All three modes leave the ticks in descending order.
		ticks.clear();
		if (signMode == 1)
		{
			// Mode 1 steps down from maxToDisplay in Decimal arithmetic at 14 digits, so
			// repeatedly subtracting a unit such as 0.1 does not pile up binary error. Each value
			// is then rounded to the unit's decimal scale.
			Decimal current = TypeChecker.toDecimal(maxToDisplay, 14).copy();
			int decimalPlace = DoubleMath.floorLog10(unit);
			// Continues until the current value is a full unit below minToDisplay. Example: max
			// 100, min 20 and unit 20 give 100, 80, 60, 40, 20; 0 is not added because it lies
			// exactly one unit below.
			while (Decimal.greaterOrEqual(current, TypeChecker.toDecimal(minToDisplay, 14))
				|| Decimal.lessThan(Decimal.subtractValues(TypeChecker.toDecimal(minToDisplay, 14), current),
				TypeChecker.toDecimal(unit, 14)))
			{
				double val = MathUtil.roundToScale(TypeChecker.toDoubleScaled(current, 15), decimalPlace);
				// With a fixed minimum, a tick below it is clamped to the minimum, so the last
				// tick may sit on the bound instead of on the grid.
				if (!layout.getAxis().isAutomaticMinValue() && val < layout.getMinValue())
				{
					val = layout.getMinValue();
				}
				ticks.addItem(val);
				Decimal.subtractValues(current, TypeChecker.toDecimal(unit, 14)).copyTo(current);
			}
			// For an automatic minimum, the bottom tick follows the data. It is dropped when the
			// data minimum is more than a unit above it and the ratio test fails. A step is added
			// below when the ratio exceeds 0.9523809523809523: with data min 23 in the example,
			// (23-100)/(20-100) = 0.9625, so 0 is appended.
			if (autoMin)
			{
				double last;
				if (ticks.size() > 0)
				{
					last = TypeChecker.cast(ticks.get_Item(ticks.size() - 1), double.class).doubleValue();
				}
				else
				{
					// With no ticks, last takes 2.147483647E09 and the comparisons below run
					// against it.
					last = 2.147483647E09;
				}
				if (dataMin - last > unit && last != 0.0)
				{
					if ((dataMin - maxToDisplay) / (last + unit - maxToDisplay) <= 0.9523809523809523)
					{
						ticks.removeAt(ticks.size() - 1);
					}
				}
				else if ((dataMin - maxToDisplay) / (last - maxToDisplay) > 0.9523809523809523 && last != 0.0)
				{
					// The added tick goes in as a Decimal through the reused current variable. The
					// loop below converts every entry to a double so that callers can cast each
					// tick to double.
					TypeChecker.toDecimal(MathUtil.roundToScale(last - unit, decimalPlace), 14).copyTo(current);
					ticks.addItem(current.copy());
				}
			}
			for (int i = 0; i < ticks.size(); i++)
			{
				ticks.set_Item(i, Convert.objectToDouble(ticks.get_Item(i)));
			}
		}
		else if (signMode == 2)
		{
			// Mode 2 steps up from minToDisplay in doubles, stepping from each rounded value, and
			// clamps to a fixed maximum. It adjusts the top tick for an automatic maximum and then
			// reverses the list into descending order.
			int decimalPlace = DoubleMath.floorLog10(unit);
			double val;
			for (double current = minToDisplay; current <= maxToDisplay || current < maxToDisplay + unit; current = val + unit)
			{
				val = MathUtil.roundToScale(current, decimalPlace);
				ticks.addItem(!layout.getAxis().isAutomaticMaxValue() && val > layout.getMaxValue()
					? Double.valueOf(layout.getMaxValue()) : Double.valueOf(val));
			}
			if (autoMax)
			{
				double last;
				if (ticks.size() > 0)
				{
					last = TypeChecker.cast(ticks.get_Item(ticks.size() - 1), double.class).doubleValue();
				}
				else
				{
					last = -2.147483648E09;
				}
				if (DoubleMath.difference(last, dataMax) > unit && last != 0.0)
				{
					if ((dataMax - minToDisplay) / (last - unit - minToDisplay) <= 0.9523809523809523)
					{
						ticks.removeAt(ticks.size() - 1);
					}
				}
				else if ((dataMax - minToDisplay) / (last - minToDisplay) > 0.9523809523809523 && last != 0.0)
				{
					ticks.addItem(MathUtil.roundToScale(last + unit, decimalPlace));
				}
			}
			ticks.reverse();
		}
		else
		{
			// Mode 3 builds ticks around zero: non-negative ones upward from 0, reversed to run
			// down to 0, then negative ones from -unit downward appended after it. Zero is
			// therefore always a tick, and each side may go one step past its bound when the bound
			// is off the grid.
			int decimalPlace = DoubleMath.floorLog10(unit);
			// generate positive value ticks.
			double val;
			for (double current = 0.0; current <= maxToDisplay || DoubleMath.difference(current, maxToDisplay) < unit;
			     current = val + unit)
			{
				val = MathUtil.roundToScale(current, decimalPlace);
				ticks.addItem(!layout.getAxis().isAutomaticMaxValue() && val > layout.getMaxValue()
					? Double.valueOf(layout.getMaxValue()) : Double.valueOf(val));
			}
			if (autoMax)
			{
				double last;
				if (ticks.size() > 0)
				{
					last = TypeChecker.cast(ticks.get_Item(ticks.size() - 1), double.class).doubleValue();
				}
				else
				{
					last = -2.147483648E09;
				}
				if (last - dataMax > unit)
				{
					if ((dataMax - dataMin) / (last - unit - dataMin) <= 0.9523809523809523)
					{
						ticks.removeAt(ticks.size() - 1);
					}
				}
				else if ((dataMax - dataMin) / (last - dataMin) > 0.9523809523809523)
				{
					ticks.addItem(MathUtil.roundToScale(last + unit, decimalPlace));
				}
			}
			ticks.reverse();
			// generate negative value ticks.
			double negativeVal;
			for (double current = 0.0 - unit; current >= minToDisplay || DoubleMath.difference(minToDisplay, current) < unit;
			     current = negativeVal - unit)
			{
				negativeVal = MathUtil.roundToScale(current, decimalPlace);
				ticks.addItem(!layout.getAxis().isAutomaticMinValue() && negativeVal < layout.getMinValue()
					? Double.valueOf(layout.getMinValue()) : Double.valueOf(negativeVal));
			}
			if (autoMin)
			{
				double last;
				if (ticks.size() > 0)
				{
					last = TypeChecker.cast(ticks.get_Item(ticks.size() - 1), double.class).doubleValue();
				}
				else
				{
					last = 2.147483647E09;
				}
				if (dataMin - last > unit)
				{
					if ((dataMin - dataMax) / (last + unit - dataMax) <= 0.9523809523809523)
					{
						ticks.removeAt(ticks.size() - 1);
					}
				}
				else if ((dataMin - dataMax) / (last - dataMax) > 0.9523809523809523)
				{
					ticks.addItem(MathUtil.roundToScale(last - unit, decimalPlace));
				}
			}
		}
		// Stacked, 3D or radar charts with automatic bounds lose a nonzero top tick a full unit
		// above the data maximum and a nonzero bottom tick a full unit below the data minimum.
		// This happens only while at least three ticks remain before the removal.
		if (ticks.size() >= 2)
		{
			// removes the top tick.
			if ((percentStack || ChartTypeCharacterizer.isThreeDimensionalOrRadar(layout.getChartContext().getChart()))
				&& TypeChecker.cast(ticks.get_Item(0), double.class).doubleValue() >= dataMax + unit
				&& TypeChecker.cast(ticks.get_Item(0), double.class).doubleValue() != 0.0
				&& autoMax && ticks.size() >= 3)
			{
				ticks.removeAt(0);
			}
			// removes the bottom tick.
			if ((percentStack || ChartTypeCharacterizer.isThreeDimensionalOrRadar(layout.getChartContext().getChart()))
				&& TypeChecker.cast(ticks.get_Item(ticks.size() - 1), double.class).doubleValue() <= DoubleMath.difference(dataMin, unit)
				&& TypeChecker.cast(ticks.get_Item(ticks.size() - 1), double.class).doubleValue() != 0.0
				&& autoMin && ticks.size() >= 3)
			{
				ticks.removeAt(ticks.size() - 1);
			}
		}
	}

	/**
	 * Generates ticks without rounding, as used for logarithmic axes.
	 */
	private static void generateBasicTicks(int signMode, double unit, double min, double max, List<Object> ticks,
	                                       AxisLayout layout)
	{
		// Same three modes as generateTickSeries, but with plain double stepping, no rounding and
		// no trimming based on the data. Fixed bounds clamp against the scaled min and max.
		ticks.clear();
		if (signMode == 1)
		{
			for (double current = max; current >= min || DoubleMath.difference(min, current) < unit; current -= unit)
			{
				ticks.addItem(!layout.getAxis().isAutomaticMinValue() && current < layout.getScaledMinValue()
					? Double.valueOf(layout.getScaledMinValue()) : Double.valueOf(current));
			}
			return;
		}
		if (signMode == 2)
		{
			for (double current = min; current <= max || current < max + unit; current += unit)
			{
				ticks.addItem(!layout.getAxis().isAutomaticMaxValue() && current > layout.getScaledMaxValue()
					? Double.valueOf(layout.getScaledMaxValue()) : Double.valueOf(current));
			}
			ticks.reverse();
			return;
		}
		double negative = 0.0;
		for (double positive = 0.0; positive <= max || DoubleMath.difference(positive, max) < unit; positive += unit)
		{
			ticks.addItem(!layout.getAxis().isAutomaticMaxValue() && positive > layout.getScaledMaxValue()
				? Double.valueOf(layout.getScaledMaxValue()) : Double.valueOf(positive));
		}
		ticks.reverse();
		// The negative half starts one unit below zero and stops once the value is a full unit
		// below min. Zero itself comes only from the positive half.
		while (true)
		{
			negative -= unit;
			if (!(negative >= min) && !(DoubleMath.difference(min, negative) < unit))
			{
				break;
			}
			ticks.addItem(!layout.getAxis().isAutomaticMinValue() && negative < layout.getScaledMinValue()
				? Double.valueOf(layout.getScaledMinValue()) : Double.valueOf(negative));
		}
	}

	/**
	 * Chooses the major unit of a date axis whose major unit is automatic and minor unit is fixed.
	 */
	private static void computeUnitsForFixedMinor(int tickCount, boolean isEmpty, AxisLayout layout, float labelWidth,
	                                              float textWidth, FrameSize labelSize)
	{
		// The bounds are rounded to whole serial numbers before the minor-unit steps between them
		// are counted.
		int maxValue = TypeChecker.toIntRounded(layout.getMaxValue(), 14);
		int minValue = TypeChecker.toIntRounded(layout.getMinValue(), 14);
		boolean horizontal = layout.isHorizontal();
		// labelCount is the number of minor steps across the range. Between-category axes and
		// charts with a data table get one more slot; otherwise a count of zero becomes 1.
		int labelCount = DoubleMath.roundToInt((float) (DateAxisHelper.getUnitsBetween(layout.getMinorUnitScale(), maxValue, minValue, false)
			/ layout.getMinorUnit()));
		if (!layout.isBetweenCategories() && !layout.getChartContext().getChart().hasDataTable())
		{
			if (labelCount == 0)
			{
				labelCount = 1;
			}
		}
		else
		{
			labelCount++;
		}
		while (true)
		{
			// When the labels fit, control reaches the end of the loop, which copies the minor
			// scale to the major scale and sets the major unit equal to the minor one. Example: 40
			// labels 30 wide need 1200 of 600; at 45 degrees each is about its height, say 12, so
			// 480 fits.
			if (!(labelCount * (labelWidth + 0.0F) < textWidth))
			{
				if (horizontal && !isEmpty)
				{
					// Horizontal non-empty axes first try 45 degrees and re-test the fit with the
					// projected width, then 90 degrees with the label height. At 90 degrees there
					// is no re-test and the unit choice below runs.
					if (layout.getRotation() == 0)
					{
						layout.setRotation(45);
						labelWidth = (float) (labelSize.getHeight()
							/ MathUtil.tan(MathUtil.toDouble(layout.getRotation()) * 3.141592653589793 / 180.0));
						continue;
					}
					if (layout.getRotation() == 45)
					{
						layout.setRotation(90);
						labelWidth = labelSize.getHeight();
					}
				}
				// labelsFit is how many labels fit along the axis, with a rotated horizontal label
				// counted at twice its projected width. unitCount is labelCount divided by it,
				// rounded up; for example, 100 labels with 30 fitting give 4.
				int labelsFit = TypeChecker.toIntRounded(textWidth
					/ ((horizontal && !isEmpty && layout.getRotation() > 0 ? labelWidth * 2.0F : labelWidth) + 0.0F), 13);
				int remainder = labelCount % labelsFit;
				int unitCount = labelCount / labelsFit;
				if (remainder != 0)
				{
					unitCount++;
				}
				// With a nonzero base unit scale, the result is on scale 2, except when the base
				// scale is 1, unitCount stays under 12 and the minor scale is 1; that case uses
				// scale 1 and the larger of unitCount and the minor unit.
				if (layout.getAxis().getBaseUnitScale() != 0)
				{
					double majorUnit;
					if (layout.getAxis().getBaseUnitScale() == 1)
					{
						if (unitCount < 12)
						{
							if (layout.getMinorUnitScale() == 1)
							{
								double minorUnit = layout.getMinorUnit();
								double count = unitCount;
								layout.setMajorUnit(!(minorUnit <= count) ? layout.getMinorUnit() : count);
								layout.setMajorUnitScale(1);
								return;
							}
							majorUnit = layout.getMinorUnit();
						}
						else
						{
							// unitCount is turned into whole groups of 12, rounded up; for
							// example, 25 gives 3.
							int monthRemainder = unitCount % 12;
							int years = unitCount / 12;
							if (monthRemainder != 0)
							{
								years++;
							}
							if (layout.getMinorUnitScale() == 1)
							{
								majorUnit = years;
							}
							else
							{
								double minorUnit = layout.getMinorUnit();
								majorUnit = years;
								if (!(minorUnit <= majorUnit))
								{
									majorUnit = layout.getMinorUnit();
								}
							}
						}
					}
					else
					{
						double minorUnit = layout.getMinorUnit();
						majorUnit = unitCount;
						if (!(minorUnit <= majorUnit))
						{
							majorUnit = layout.getMinorUnit();
						}
					}
					layout.setMajorUnit(majorUnit);
					layout.setMajorUnitScale(2);
					return;
				}
				// Base scale 0 maps unitCount onto fixed steps. Up to 2 keeps the count, 3 to 7
				// gives 7 and 8 to 14 gives 14; 15 to 30 gives 1 at scale 1, 31 to 360 gives
				// groups of 30 rounded up at scale 1, and above 360 gives groups of 360 at scale
				// 2. A bucket the minor scale does not allow falls through to copying the minor
				// scale and unit.
				if (unitCount <= 2)
				{
					if (layout.getMinorUnitScale() <= layout.getAxis().getBaseUnitScale())
					{
						layout.setMajorUnitScale(layout.getAxis().getBaseUnitScale());
						layout.setMajorUnit(unitCount);
						// A chosen major unit below the minor unit breaks out of the loop. This
						// skips the scale copy at the end of the loop and only sets the major unit
						// to the minor unit.
						if (layout.getMajorUnit() < layout.getMinorUnit())
						{
							break;
						}
						return;
					}
				}
				else if (unitCount > 2 && unitCount <= 7)
				{
					if (layout.getMinorUnitScale() <= layout.getAxis().getBaseUnitScale())
					{
						layout.setMajorUnitScale(layout.getAxis().getBaseUnitScale());
						layout.setMajorUnit(7.0);
						if (layout.getMajorUnit() < layout.getMinorUnit())
						{
							break;
						}
						return;
					}
				}
				else if (unitCount > 7 && unitCount <= 14)
				{
					if (layout.getMinorUnitScale() <= layout.getAxis().getBaseUnitScale())
					{
						layout.setMajorUnitScale(layout.getAxis().getBaseUnitScale());
						layout.setMajorUnit(14.0);
						if (layout.getMajorUnit() < layout.getMinorUnit())
						{
							break;
						}
						return;
					}
				}
				else if (unitCount > 14 && unitCount <= 30)
				{
					if (layout.getMinorUnitScale() != 2)
					{
						layout.setMajorUnitScale(1);
						layout.setMajorUnit(1.0);
						if (layout.getMajorUnit() < layout.getMinorUnit() && layout.getMinorUnitScale() == 1)
						{
							break;
						}
						return;
					}
				}
				else
				{
					// Within this branch unitCount already exceeds 30, so this test selects counts
					// above 360.
					if (unitCount <= 30 || unitCount > 360)
					{
						int dayRemainder = unitCount % 360;
						int years = unitCount / 360;
						layout.setMajorUnit(dayRemainder != 0 ? years + 1 : years);
						layout.setMajorUnitScale(2);
						if (layout.getMajorUnit() < layout.getMinorUnit() && layout.getMinorUnitScale() == 2)
						{
							break;
						}
						return;
					}
					if (layout.getMinorUnitScale() != 2)
					{
						layout.setMajorUnitScale(1);
						int dayRemainder = unitCount % 30;
						int months = unitCount / 30;
						layout.setMajorUnit(dayRemainder != 0 ? months + 1 : months);
						if (layout.getMajorUnit() < layout.getMinorUnit() && layout.getMinorUnitScale() == 1)
						{
							break;
						}
						return;
					}
				}
			}
			layout.setMajorUnitScale(layout.getMinorUnitScale());
			break;
		}
		layout.setMajorUnit(layout.getMinorUnit());
	}

	/**
	 * Fills the ticks of a category axis, or of a value axis for scatter and bubble charts.
	 */
	static void computeCategoryTicks(List<Object> ticks, RectangleConverter rectangle, int chartType,
	                                  List<ChartSeriesAdapter2> seriesCollection, boolean isValueAxis, AxisLayout layout)
	{
		// Scatter and bubble charts are handled as numeric x axes at the end. All other types go
		// through the category path, which returns early.
		ticks.clear();
		ChartLayout iepc = layout.getChartContext();
		// ticksCount is the largest level count over the series and caps how many categories
		// become ticks.
		int ticksCount = ChartLayout.getMaxLevelCount(seriesCollection);
		boolean isScatter = ChartTypeCharacterizer.isChartTypeScatter(chartType);
		int index = 1;
		if (!isScatter && !ChartTypeCharacterizer.isChartTypeBubble(chartType))
		{
			// May switch the axis model to a date axis permanently, so the test just after, and
			// later calls, see the new type.
			detectDateCategoryAxis(layout);
			if (layout.getAxis() != null && layout.getAxis().getCategoryAxisType() == 1)
			{
				// The date path writes its ticks into layout.items, not into the ticks argument,
				// which stays empty unless it is that same list.
				computeDateTicks(rectangle.getRectangle(), chartType, seriesCollection, isValueAxis, layout);
			}
			else
			{
				List<CategoryNode> category;
				if (layout.getAxisType() == 0)
				{
					category = iepc.getPrimaryCategories();
				}
				else
				{
					category = iepc.getSecondaryCategories2();
				}
				if (category.size() > 0)
				{
					boolean hasStrings = hasStringCategories(category);
					// At most ticksCount nodes become ticks, even when the category list is
					// longer.
					for (int i = 0; i < category.size() && i < ticksCount; i++)
					{
						CategoryNode node = category.get_Item(i);
						// When any category is text, leaf values that are not text are formatted
						// as dates with the node's own format code and culture; otherwise the raw
						// value is the tick.
						ticks.addItem(node.isLeaf() && hasStrings && !TypeChecker.isInstance(node.getValue(), String.class)
							? FormatCodes.format(DateAxisHelper.toDate(Convert.objectToDouble(node.getValue()), false)
							.copy().copy(), node.getFormatCode(), true) : node.getValue());
					}
					// Series whose type does not use an x coordinate get their points renumbered
					// 1, 2, 3 ..., placing point j at category j + 1.
					for (int i = 0; i < seriesCollection.size(); i++)
					{
						ChartSeriesAdapter2 adapter = seriesCollection.get_Item(i);
						if (!ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(adapter.getSeries().getType()))
						{
							for (int j = 0; j < adapter.getPoints().size(); j++)
							{
								adapter.getPoints().get_Item(j).setXValue(j + 1.0);
							}
						}
					}
				}
				else if (chartType == 26)
				{
					// With no categories, chart type 26 numbers the ticks after the first series'
					// points rather than after ticksCount. The synthetic nodes are appended to the
					// shared category list so that later lookups find them.
					for (; index <= seriesCollection.get_Item(0).getPoints().size(); index++)
					{
						ticks.addItem(index);
						category.addItem(new CategoryNode(null, Integer.valueOf(index)));
					}
				}
				else
				{
					// Without categories, ticks and synthetic nodes run from 1 to ticksCount, and
					// the points of every series are renumbered from 1 regardless of type.
					for (; index <= ticksCount; index++)
					{
						ticks.addItem(index);
						category.addItem(new CategoryNode(null, Integer.valueOf(index)));
					}
					for (int i = 0; i < seriesCollection.size(); i++)
					{
						ChartSeriesAdapter2 adapter = seriesCollection.get_Item(i);
						for (int j = 0; j < adapter.getPoints().size(); j++)
						{
							adapter.getPoints().get_Item(j).setXValue(j + 1.0);
						}
					}
				}
				// Points sit on whole positions 1..n; between-category axes and charts with a data
				// table widen the range by half a slot on each side. Example: 4 categories give
				// 1..4 or 0.5..4.5, with major unit 1 and minor 0.5 in either case.
				if (!layout.isBetweenCategories() && !layout.getChartContext().getChart().hasDataTable())
				{
					layout.setMinValue(1.0);
					layout.setMaxValue(ticksCount);
				}
				else
				{
					layout.setMinValue(0.5);
					layout.setMaxValue(ticksCount + 0.5);
				}
				layout.setMajorUnit(1.0);
				layout.setMinorUnit(layout.getMajorUnit() / 2.0);
			}
			return;
		}
		// The first pass finds the x range; a bubble chart whose range is exactly 0..0 gets a
		// major unit of 1.
		double[] minHolder = {0.0};
		double[] maxHolder = {0.0};
		computeXValueRange(seriesCollection, minHolder, maxHolder, layout);
		double min = minHolder[0];
		double max = maxHolder[0];
		if (ChartTypeCharacterizer.isChartTypeBubble(chartType) && min == 0.0 && max == 0.0)
		{
			layout.setMajorUnit(1.0);
		}
		// Series without x values are numbered by point index.
		for (int i = 0; i < seriesCollection.size(); i++)
		{
			ChartSeriesAdapter2 adapter = seriesCollection.get_Item(i);
			List<ChartSeriesAdapter2> single = new List<ChartSeriesAdapter2>();
			single.addItem(adapter);
			double[] seriesMin = {0.0};
			double[] seriesMax = {0.0};
			computeXValueRange(single, seriesMin, seriesMax, layout);
			// A series whose own range comes back as exactly 0..0, as computeXValueRange reports
			// for a series with no usable x value, gets its points numbered 1, 2, 3 ...
			if (seriesMin[0] == 0.0 && seriesMax[0] == 0.0)
			{
				List<DataPoint2> points = adapter.getPoints();
				for (int j = 0; j < points.size(); j++)
				{
					points.get_Item(j).setXValue(j + 1.0);
				}
			}
		}
		minHolder[0] = min;
		maxHolder[0] = max;
		// The range is computed again because the renumbering above changes x values.
		// computeXValueRange resets both holders on entry, so the values written just before it do
		// not enter the result.
		computeXValueRange(seriesCollection, minHolder, maxHolder, layout);
		double newMin = minHolder[0];
		// The x axis is then scaled like a value axis with vertical set to true, using the first
		// series for label formatting.
		fillTickValues(maxHolder[0], newMin, ticks, chartType, rectangle.getRectangle(), true, seriesCollection.get_Item(0), layout);
	}

	/**
	 * Computes the value range over all series, grouped by chart type.
	 */
	static void computeValueRange(List<ChartSeriesAdapter2> data, double[] minValue, double[] maxValue, AxisLayout layout)
	{
		// Needs at least one series, because groupSeriesByType reads the first one. Grouping by
		// chart type gives stacked and unstacked series their own range rules.
		List<List<ChartSeriesAdapter2>> collectionList = groupSeriesByType(data);
		minValue[0] = 0.0;
		maxValue[0] = 0.0;
		if (layout.getAxis() == null)
		{
			return;
		}
		// skipped counts the leading groups that have no values. The first group with values seeds
		// the range, and every later group widens it; a later group without values contributes
		// 0..0, which pulls zero into the range.
		int skipped = 0;
		for (int i = 0; i < collectionList.size(); i++)
		{
			double[] seriesMinValue = {0.0};
			double[] seriesMaxValue = {0.0};
			boolean hasval = computeSeriesRange(collectionList.get_Item(i), seriesMinValue, seriesMaxValue, layout);
			double serieMin = seriesMinValue[0];
			double serieMax = seriesMaxValue[0];
			if (i == skipped && !hasval)
			{
				skipped++;
			}
			else if (i == skipped)
			{
				minValue[0] = serieMin;
				maxValue[0] = serieMax;
			}
			else
			{
				if (serieMin < minValue[0])
				{
					minValue[0] = serieMin;
				}
				if (serieMax > maxValue[0])
				{
					maxValue[0] = serieMax;
				}
			}
		}
		// When no group has values and exactly one bound is automatic, the range becomes 0..1 and
		// the fixed bound is written to the layout as 0 or 1. Otherwise fixed bounds replace the
		// computed ones with the layout's scaled values.
		if (skipped == collectionList.size() && layout.getAxis().isAutomaticMinValue() != layout.getAxis().isAutomaticMaxValue())
		{
			minValue[0] = 0.0;
			maxValue[0] = 1.0;
			if (!layout.getAxis().isAutomaticMinValue())
			{
				layout.setMinValue(0.0);
			}
			if (!layout.getAxis().isAutomaticMaxValue())
			{
				layout.setMaxValue(1.0);
			}
		}
		else
		{
			if (!layout.getAxis().isAutomaticMinValue())
			{
				minValue[0] = layout.getScaledMinValue();
			}
			if (!layout.getAxis().isAutomaticMaxValue())
			{
				maxValue[0] = layout.getScaledMaxValue();
			}
		}
	}

	/**
	 * Switches the category axis to a date axis when all category values are dates or numbers.
	 */
	private static void detectDateCategoryAxis(AxisLayout layout)
	{
		// Runs only while the axis is not yet of category type 1. Once the axis is switched, the
		// setting stays on the axis model.
		if (layout.getAxis() != null && layout.getAxis().getCategoryAxisType() != 1)
		{
			ChartLayout chartLayout = layout.getChartContext();
			List<CategoryNode> category;
			if (layout.getAxisType() == 0)
			{
				category = chartLayout.getPrimaryCategories();
			}
			else
			{
				category = chartLayout.getSecondaryCategories2();
			}
			if (category.size() > 0)
			{
				boolean dateCandidate = false;
				CategoryNode firstNode = category.get_Item(0);
				// The first node must be a leaf whose format code isDateFormat accepts before the
				// values are examined.
				if (firstNode.isLeaf() && isDateFormat(firstNode.getFormatCode()))
				{
					int i = 0;
					while (true)
					{
						if (i >= category.size())
						{
							dateCandidate = true;
							break;
						}
						CategoryNode node = category.get_Item(i);
						// Expanded nodes are skipped. Every other node needs a non-null, non-empty
						// Double, Integer, Boolean or DateTime value, and the first node that
						// fails ends the scan without switching.
						if (!node.isExpanded())
						{
							boolean isNAErrorText = node.getValue() == null;
							if (node.getValue() != null && node.getValue().equals(""))
							{
								isNAErrorText = true;
							}
							if (isNAErrorText || !(TypeChecker.isInstance(node.getValue(), Double.class)
								|| TypeChecker.isInstance(node.getValue(), Integer.class)
								|| TypeChecker.isInstance(node.getValue(), Boolean.class)
								|| TypeChecker.isInstance(node.getValue(), DateTime.class)))
							{
								break;
							}
						}
						i++;
					}
					if (dateCandidate)
					{
						layout.getAxis().setCategoryAxisType(1);
					}
				}
			}
		}
	}

	/**
	 * Chooses the units of a date axis whose major and minor units are both automatic.
	 */
	private static void computeAutoDateUnits(AxisLayout layout, int tickCount, float labelWidth, float textWidth)
	{
		// When all ticks fit side by side, the major and minor units are both 1 at the axis base
		// unit scale.
		float paddedWidth = labelWidth + 0.0F;
		double minorUnit = 1.0;
		if (!(tickCount * paddedWidth < textWidth))
		{
			// labelsFit and the rounded-up unitCount follow the same rule as in
			// computeUnitsForFixedMinor. Example: 60 ticks 40 wide in 800 give 20 fitting and a
			// unitCount of 3, which base scale 0 maps to major 7 and minor 1.
			int labelsFit = TypeChecker.toIntRounded(textWidth / paddedWidth, 13);
			int remainder = tickCount % labelsFit;
			int unitCount = tickCount / labelsFit;
			if (remainder != 0)
			{
				unitCount++;
			}
			// With a nonzero base scale: base 1 below 12 stays on scale 1 with major unitCount,
			// base 1 from 12 upward uses groups of 12 at scale 2, and other bases use unitCount at
			// scale 2. The minor unit is the rounded half of the major, or 1 when that rounds to
			// 0.
			if (layout.getAxis().getBaseUnitScale() != 0)
			{
				if (layout.getAxis().getBaseUnitScale() != 1)
				{
					layout.setMajorUnit(unitCount);
					if (TypeChecker.toIntRounded(Double.valueOf(layout.getMajorUnit() / 2.0), 14) != 0)
					{
						minorUnit = TypeChecker.toIntRounded(layout.getMajorUnit() / 2.0, 14);
					}
				}
				else
				{
					if (unitCount < 12)
					{
						layout.setMajorUnit(unitCount);
						if (TypeChecker.toIntRounded(Double.valueOf(layout.getMajorUnit() / 2.0), 14) != 0)
						{
							minorUnit = TypeChecker.toIntRounded(layout.getMajorUnit() / 2.0, 14);
						}
						layout.setMinorUnit(minorUnit);
						layout.setMajorUnitScale(1);
						layout.setMinorUnitScale(1);
						return;
					}
					int monthRemainder = unitCount % 12;
					int years = unitCount / 12;
					layout.setMajorUnit(monthRemainder != 0 ? years + 1 : years);
					if (TypeChecker.toIntRounded(Double.valueOf(layout.getMajorUnit() / 2.0), 14) != 0)
					{
						minorUnit = TypeChecker.toIntRounded(layout.getMajorUnit() / 2.0, 14);
					}
				}
				layout.setMinorUnit(minorUnit);
				layout.setMajorUnitScale(2);
				layout.setMinorUnitScale(2);
				return;
			}
			// Base scale 0 uses the same buckets as computeUnitsForFixedMinor. The minor unit is 1
			// for the small buckets, 7 for the 8 to 14 bucket, and the rounded half of the major
			// for the groups-of-30 and groups-of-360 buckets.
			if (unitCount <= 2)
			{
				layout.setMajorUnit(unitCount);
				layout.setMinorUnit(1.0);
			}
			else if (unitCount > 2 && unitCount <= 7)
			{
				layout.setMajorUnit(7.0);
				layout.setMinorUnit(1.0);
			}
			else
			{
				if (unitCount <= 7 || unitCount > 14)
				{
					if (unitCount > 14 && unitCount <= 30)
					{
						layout.setMajorUnit(1.0);
						layout.setMinorUnit(minorUnit);
						layout.setMajorUnitScale(1);
						layout.setMinorUnitScale(1);
						return;
					}
					if (unitCount > 30 && unitCount <= 360)
					{
						int dayRemainder = unitCount % 30;
						int months = unitCount / 30;
						layout.setMajorUnit(dayRemainder != 0 ? months + 1 : months);
						if (TypeChecker.toIntRounded(Double.valueOf(layout.getMajorUnit() / 2.0), 14) != 0)
						{
							minorUnit = TypeChecker.toIntRounded(layout.getMajorUnit() / 2.0, 14);
						}
						layout.setMinorUnit(minorUnit);
						layout.setMajorUnitScale(1);
						layout.setMinorUnitScale(1);
						return;
					}
					int dayRemainder = unitCount % 360;
					int years = unitCount / 360;
					layout.setMajorUnit(dayRemainder != 0 ? years + 1 : years);
					if (TypeChecker.toIntRounded(Double.valueOf(layout.getMajorUnit() / 2.0), 14) != 0)
					{
						minorUnit = TypeChecker.toIntRounded(layout.getMajorUnit() / 2.0, 14);
					}
					layout.setMinorUnit(minorUnit);
					layout.setMajorUnitScale(2);
					layout.setMinorUnitScale(2);
					return;
				}
				layout.setMajorUnit(14.0);
				layout.setMinorUnit(7.0);
			}
		}
		else
		{
			layout.setMajorUnit(1.0);
			layout.setMinorUnit(1.0);
		}
		layout.setMajorUnitScale(layout.getAxis().getBaseUnitScale());
		layout.setMinorUnitScale(layout.getAxis().getBaseUnitScale());
	}

	/**
	 * Places the plot area inside the chart and keeps it within the chart bounds.
	 */
	static void layoutPlotArea(ChartLayout visual, RectangleConverter[] targetDisplay)
	{
		// The plot area is held as fractions of the chart size. Each fraction is multiplied by the
		// rounded chart width or height and offset by the chart origin X3/Y3. Example: chart width
		// 400 at X3 0 with plot x 0.1 and width 0.95 give x 40 and width 380.
		int width = TypeChecker.toIntRounded(visual.getChartWidth(), 13);
		int height = TypeChecker.toIntRounded(visual.getChartHeight(), 13);
		IChartPlotArea plotArea = visual.getChart().getPlotArea();
		float widthF = width;
		targetDisplay[0].setX(TypeChecker.toIntRounded(visual.getX3(), 13) + TypeChecker.toIntRounded(plotArea.getX() * widthF, 13));
		float heightF = height;
		targetDisplay[0].setY(TypeChecker.toIntRounded(visual.getY3(), 13) + TypeChecker.toIntRounded(plotArea.getY() * heightF, 13));
		targetDisplay[0].setWidth(TypeChecker.toIntRounded(plotArea.getWidth() * widthF, 13));
		targetDisplay[0].setHeight(TypeChecker.toIntRounded(plotArea.getHeight() * heightF, 13));
		// A plot area that starts above or to the left of the chart origin is moved onto the
		// origin, and its size is adjusted by its offset.
		if (targetDisplay[0].getY() < visual.getY3())
		{
			// the top of the chart is cut.
			targetDisplay[0].setHeight(targetDisplay[0].getHeight() + targetDisplay[0].getY());
			targetDisplay[0].setY(TypeChecker.toIntRounded(visual.getY3(), 13));
		}
		if (targetDisplay[0].getX() < visual.getX3())
		{
			targetDisplay[0].setWidth(targetDisplay[0].getWidth() + targetDisplay[0].getX());
			targetDisplay[0].setX(TypeChecker.toIntRounded(visual.getX3(), 13));
		}
		// A plot area that runs past the right or bottom edge is shifted back so that it ends on
		// the edge, and the chart is flagged to use crossed axes. In the example, 40 + 380 exceeds
		// 400, so x becomes 20.
		if (targetDisplay[0].getWidth() + targetDisplay[0].getX() > visual.getX3() + widthF)
		{
			targetDisplay[0].setX(TypeChecker.toIntRounded(visual.getX3(), 13) + width - targetDisplay[0].getWidth());
			visual.setUseCrossAxes(true);
		}
		if (targetDisplay[0].getHeight() + targetDisplay[0].getY() > visual.getY3() + heightF)
		{
			targetDisplay[0].setY(TypeChecker.toIntRounded(visual.getY3(), 13) + height - targetDisplay[0].getHeight());
			visual.setUseCrossAxes(true);
		}
		// A final trim keeps the right and bottom sides within the chart's unrounded extent, which
		// is needed when the shifted box is still larger than the chart.
		if (targetDisplay[0].getRight() > visual.getX3() + visual.getChartWidth())
		{
			targetDisplay[0].setWidth(TypeChecker.toIntRounded(visual.getX3(), 13)
				+ TypeChecker.toIntRounded(visual.getChartWidth(), 13) - targetDisplay[0].getX());
		}
		if (targetDisplay[0].getBottom() > visual.getY3() + visual.getChartHeight())
		{
			targetDisplay[0].setHeight(TypeChecker.toIntRounded(visual.getY3(), 13)
				+ TypeChecker.toIntRounded(visual.getChartHeight(), 13) - targetDisplay[0].getY());
		}
	}

	/**
	 * Fills the ticks of a date category axis.
	 */
	private static void computeDateTicks(RectangleConverter rectangle, int chartType, List<ChartSeriesAdapter2> data,
	                                     boolean isValueAxis, AxisLayout layout)
	{
		// Works directly on layout.items and on the shared category list, which it trims and may
		// replace.
		List<Object> ticks = layout.items;
		ChartLayout iepc = layout.getChartContext();
		List<CategoryNode> category;
		if (layout.getAxisType() == 0)
		{
			category = iepc.getPrimaryCategories();
		}
		else
		{
			category = iepc.getSecondaryCategories2();
		}
		int maxItemCount = ChartLayout.getMaxLevelCount(data);
		boolean isEmpty = category.size() == 0;
		List<Integer> categoryInts = new List<Integer>();
		if (category.size() > 0)
		{
			// Categories beyond the longest series are removed from the end.
			while (category.size() > maxItemCount)
			{
				category.removeAt(category.size() - 1);
			}
			for (int i = 0; i < category.size(); i++)
			{
				CategoryNode node = category.get_Item(i);
				// Nodes whose value prints as "#N/A" are removed. i is stepped back so that the
				// next node, now at the same index, is not skipped.
				if (node.getValue() != null && StringUtil.equals(node.getValue().toString(), "#N/A"))
				{
					category.removeAt(i);
					i--;
				}
				else
				{
					int nodeValue = toSortValue(node.getValue(), false);
					// Usable sort values are collected. A non-expanded node without one abandons
					// the real categories entirely in favour of synthetic ones, while an expanded
					// node without one is simply left out.
					if (nodeValue >= 0)
					{
						categoryInts.addItem(nodeValue);
					}
					else if (!node.isExpanded())
					{
						categoryInts.clear();
						category.clear();
						isEmpty = true;
						break;
					}
				}
			}
		}
		if (isEmpty)
		{
			// Synthetic categories are numbered 1..maxItemCount and hidden. Their format depends
			// on the base unit scale: M/d/yyyy for 0, MMM-yy for 1 and yyyy otherwise.
			String formater = layout.getAxis().getBaseUnitScale() == 0 ? "M/d/yyyy"
				: layout.getAxis().getBaseUnitScale() == 1 ? "MMM-yy" : "yyyy";
			for (int k = 1; k <= maxItemCount; k++)
			{
				CategoryNode node = new CategoryNode(null, Integer.valueOf(k));
				node.setVisible(false);
				node.setFormatCode(formater);
				category.addItem(node);
				categoryInts.addItem(k);
			}
		}
		// Each point's x value becomes the sort value of its category, placing points at their
		// serial positions on the axis. Points beyond the category count keep their old x.
		for (int i = 0; i < data.size(); i++)
		{
			ChartSeriesAdapter2 adapter = data.get_Item(i);
			int count = MathUtil.min(category.size(), adapter.getPoints().size());
			for (int j = 0; j < count; j++)
			{
				DataPoint2 dataPoint = adapter.getPoints().get_Item(j);
				if (dataPoint != null)
				{
					dataPoint.setXValue(toSortValue(category.get_Item(j).getValue(), false));
				}
			}
		}
		// A sorted copy gives the smallest and largest serials, and automatic bounds snap them to
		// the start of their base unit. The first and last entries are read, so at least one sort
		// value must exist here.
		List<Integer> sortedInts = new List<Integer>(categoryInts);
		sortedInts.sort();
		if (layout.getAxis().isAutomaticMaxValue())
		{
			layout.setMaxValue(DateAxisHelper.toUnitStart(layout.getAxis().getBaseUnitScale(),
				sortedInts.get_Item(sortedInts.size() - 1), false));
		}
		if (layout.getAxis().isAutomaticMinValue())
		{
			layout.setMinValue(DateAxisHelper.toUnitStart(layout.getAxis().getBaseUnitScale(), sortedInts.get_Item(0), false));
		}
		// The label layout may set the rotation and the major and minor units that the tick loop
		// below steps by.
		computeLabelLayout(rectangle.getRectangle(), isValueAxis, isEmpty, layout);
		// When the axis model has both units automatic and a nonzero base scale, the result is
		// overridden to one base unit per major tick with minor scale 0, and both units are marked
		// automatic on the layout.
		if (layout.getAxis().isAutomaticMajorUnit() && layout.getAxis().isAutomaticMinorUnit()
			&& layout.getAxis().getBaseUnitScale() != 0)
		{
			layout.setMajorUnitScale(layout.getAxis().getBaseUnitScale());
			layout.setMinorUnitScale(0);
			layout.setMajorUnit(1.0);
			layout.setMinorUnit(1.0);
			layout.setAutoMajorUnit(true);
			layout.setAutoMinorUnit(true);
		}
		int current = TypeChecker.toIntRounded(layout.getMinValue(), 14);
		int max = TypeChecker.toIntRounded(layout.getMaxValue(), 14);
		// Get rid of the old ticks
		ticks.clear();
		// The minimum is always the first tick, so the list never ends empty. Ticks then step by
		// the major unit at the major scale through DateAxisHelper.addUnits until the next one
		// passes the maximum.
		do
		{
			ticks.addItem(current);
			current = DateAxisHelper.addUnits(layout.getAxis().getBaseUnitScale(), layout.getMajorUnitScale(),
				TypeChecker.toIntRounded(layout.getMajorUnit(), 14), current, false);
		}
		while (max - current >= 0);
	}

	/**
	 * Chooses label rotation and units of a date axis so that its labels fit.
	 */
	private static void computeLabelLayout(RectangleConverter rectangle, boolean isValueAxis, boolean isEmptyValueAxis,
	                                       AxisLayout layout)
	{
		// The label of the maximum value represents all labels. Its unrotated size and the size of
		// "0" are each measured once with the layout's label font.
		String label = AxisScaleHelper.formatAxisValue(layout.getMaxValue(), layout);
		SizeF availableSize = new SizeF(rectangle.getWidth(), rectangle.getHeight());
		boolean horizontal = layout.isHorizontal();
		FrameSize maxLabelSize = TextMeasurer2.measure(label, 0, layout.getLabelTextBounds(), availableSize.copy(), 1, 1).copy();
		FrameSize zeroLabelSize = TextMeasurer2.measureSimple("0", layout.getLabelTextBounds()).copy();
		float textWidth;
		float labelWidth;
		// On a value axis, labels stack along the height, so the rectangle height is the space and
		// the label height the size. A horizontal category axis adds the width of "0" as a gap;
		// otherwise the width depends on rotation, as height/tan(angle) for angles other than 0
		// and ±90.
		if (isValueAxis)
		{
			textWidth = rectangle.getHeight();
			labelWidth = maxLabelSize.getHeight();
		}
		else
		{
			textWidth = rectangle.getWidth();
			if (horizontal)
			{
				labelWidth = (float) maxLabelSize.getWidth() + zeroLabelSize.getWidth();
			}
			else
			{
				if (layout.getRotation() == 0)
				{
					labelWidth = maxLabelSize.getWidth();
				}
				else if (layout.getRotation() != 90 && layout.getRotation() != -90)
				{
					labelWidth = (float) (maxLabelSize.getHeight()
						/ MathUtil.tan(MathUtil.toDouble(layout.getRotation()) * 3.141592653589793 / 180.0));
				}
				else
				{
					labelWidth = maxLabelSize.getHeight();
				}
			}
		}
		// ticks starts as the layout's tick unit count and majorUnitScale as the axis base unit
		// scale; the loop below changes both as it coarsens the units.
		int majorUnitScale = layout.getAxis().getBaseUnitScale();
		int ticks = layout.getTickUnitCount();
		if (layout.isAutoMajorUnit() && layout.isAutoMinorUnit())
		{
			if (horizontal && !isEmptyValueAxis)
			{
				// Will try to rotate labels
				layout.setMajorUnitScale(0);
				layout.setMinorUnitScale(0);
				layout.setMajorUnit(1.0);
				layout.setMinorUnit(1.0);
				// Each overflowing pass advances one rotation cycle. From 0 the labels go to 45
				// degrees (width height/tan 45), from 45 to 90 (twice the height), and at 90 the
				// units get coarser and rotation returns to 0 with the full label width. At scale
				// 0 the major unit goes 1, 2, 7, then 1 at scale 1; at scale 1 it goes 1, 2, then
				// 1 at scale 2; at scale 2 it grows by 1 on each cycle.
				while (ticks * (0.0F + labelWidth) > textWidth)
				{
					int rotation = layout.getRotation();
					if (rotation != 0)
					{
						if (rotation != 45)
						{
							if (rotation != 90)
							{
								continue;
							}
							double majorUnit = 2.0;
							int scale = 2;
							if (majorUnitScale != 0)
							{
								if (majorUnitScale != 1)
								{
									if (majorUnitScale == 2)
									{
										majorUnit = layout.getMajorUnit() + 1.0;
										layout.setMajorUnit(majorUnit);
									}
									scale = majorUnitScale;
								}
								else if (layout.getMajorUnit() != 1.0)
								{
									layout.setMajorUnit(1.0);
									layout.setMajorUnitScale(2);
									layout.setMinorUnitScale(2);
								}
								else
								{
									layout.setMajorUnit(majorUnit);
									scale = majorUnitScale;
								}
							}
							else if (layout.getMajorUnit() != 1.0)
							{
								if (layout.getMajorUnit() != 2.0)
								{
									layout.setMajorUnit(1.0);
									layout.setMajorUnitScale(1);
									layout.setMinorUnitScale(1);
									scale = 1;
								}
								else
								{
									majorUnit = 7.0;
									layout.setMajorUnit(majorUnit);
									scale = majorUnitScale;
								}
							}
							else
							{
								layout.setMajorUnit(majorUnit);
								scale = majorUnitScale;
							}
							layout.setRotation(0);
							labelWidth = maxLabelSize.getWidth();
							// ticks is recomputed as the scale factor for the new scale divided by
							// the major unit, with a zero factor treated as 1. This count drives
							// the next fit test.
							int scaleFactor = layout.computeScaleFactor(scale);
							if (scaleFactor == 0)
							{
								scaleFactor = 1;
							}
							ticks = TypeChecker.toIntRounded(scaleFactor / layout.getMajorUnit(), 14);
							majorUnitScale = scale;
							continue;
						}
						layout.setRotation(90);
						labelWidth = maxLabelSize.getHeight() * 2.0F;
						continue;
					}
					layout.setRotation(45);
					labelWidth = (float) (maxLabelSize.getHeight()
						/ MathUtil.tan(MathUtil.toDouble(layout.getRotation()) * 3.141592653589793 / 180.0));
				}
			}
			else
			{
				// Vertical axes, and axes without real categories, do not rotate; their units are
				// chosen arithmetically instead.
				computeAutoDateUnits(layout, ticks, labelWidth, textWidth);
			}
		}
		else if (layout.isAutoMajorUnit() && !layout.isAutoMinorUnit())
		{
			// When only the major unit is automatic, only the minor one, or neither, a dedicated
			// method picks the remaining unit and the rotation.
			computeUnitsForFixedMinor(ticks, isEmptyValueAxis, layout, labelWidth, textWidth, maxLabelSize.copy());
		}
		else if (!layout.isAutoMajorUnit() && layout.isAutoMinorUnit())
		{
			adjustMinorForFixedMajor(ticks, isEmptyValueAxis, layout, labelWidth, textWidth, maxLabelSize.copy());
		}
		else
		{
			rotateLabelsIfNeeded(ticks, isEmptyValueAxis, layout, labelWidth, textWidth, maxLabelSize.copy());
		}
	}

	/**
	 * Increases the step; if its first significant digit is 1 or 5 it is doubled, otherwise multiplied by 2.5.
	 */
	private static void increaseStep(double[] m)
	{
		// The first significant digit is read from the value's text. Values above 1 use their
		// first character, values below 1 the first character that is neither 0 nor the culture's
		// separator, and exactly 1 uses 1. Zero stays zero.
		char sep = Convert.stringToChar(StringUtils.getCurrentCulture().getDecimalSeparator());
		boolean plusSign = !(m[0] < 0.0);
		m[0] = MathUtil.abs(m[0]);
		int firstD;
		if (m[0] > 1.0)
		{
			firstD = NumberParser.parseInteger(CharStrings.toStringValue(FloatingPointChecks.toStringValue(m[0]).charAt(0)));
		}
		else
		{
			if (m[0] == 0.0)
			{
				m[0] = 0.0;
				return;
			}
			firstD = 1;
		}
		if (m[0] < 1.0)
		{
			String dString = FloatingPointChecks.toStringValue(m[0]);
			for (int i = 0; i < dString.length(); i++)
			{
				if (dString.charAt(i) != '0' && dString.charAt(i) != sep)
				{
					firstD = NumberParser.parseInteger(CharStrings.toStringValue(dString.charAt(i)));
					break;
				}
			}
		}
		// Digits 1 and 5 double and the others multiply by 2.5, so steps climb 1, 2, 5, 10, 20,
		// 50: 20 becomes 50 and 50 becomes 100. The sign is restored afterwards.
		if (firstD != 1 && firstD != 5)
		{
			m[0] = m[0] * 5.0 / 2.0;
		}
		else
		{
			m[0] *= 2.0;
		}
		if (!plusSign)
		{
			m[0] = -m[0];
		}
	}

	/**
	 * Expands min and max range by the error bars of a value.
	 */
	private static void expandRangeByErrorBars(double[] min, double[] max, IErrorBarsFormat eformat, boolean vertical,
	                                           double yValue, ChartSeriesAdapter2 adapter, int pointIndex)
	{
		// Only visible error bars widen the range, and min and max are only ever extended, never
		// narrowed.
		if (eformat != null && eformat.isVisible())
		{
			// Value type 1 is a fixed amount, 2 a percentage of the value and 0 the custom
			// per-point values; any other type adds nothing. The non-custom types give both sides
			// the same amount; for example, y 40 with type 2 and value 10 gives 4 each way.
			int valueType = eformat.getValueType();
			double valErrorPlus;
			double valErrorMinus;
			if (valueType != 0)
			{
				if (valueType != 1)
				{
					if (valueType != 2)
					{
						valErrorPlus = 0.0;
					}
					else
					{
						valErrorPlus = eformat.getValue() * yValue / 100.0;
					}
				}
				else
				{
					valErrorPlus = eformat.getValue();
				}
				valErrorMinus = valErrorPlus;
			}
			else
			{
				// Custom error values.
				try
				{
					// Custom minus values come from the point's Y minus when vertical and from its
					// X minus otherwise. A point index past the end of the series reads 0, and a
					// failure while reading is recorded and treated as 0.
					IDoubleChartValue minusValue;
					if (vertical)
					{
						if (adapter.getPoints().size() <= pointIndex)
						{
							valErrorMinus = 0.0;
						}
						else
						{
							minusValue = adapter.getPoints().get_Item(pointIndex).getPointData().getErrorBarsCustomValues().getYMinus();
							valErrorMinus = DoubleChartValue.toDoubleOrZero(minusValue);
						}
					}
					else if (adapter.getPoints().size() <= pointIndex)
					{
						valErrorMinus = 0.0;
					}
					else
					{
						minusValue = adapter.getPoints().get_Item(pointIndex).getPointData().getErrorBarsCustomValues().getXMinus();
						valErrorMinus = DoubleChartValue.toDoubleOrZero(minusValue);
					}
				}
				catch (RuntimeException e)
				{
					ExceptionTracker.record(e);
					valErrorMinus = 0.0;
				}
				try
				{
					IDoubleChartValue plusValue;
					if (vertical)
					{
						if (adapter.getPoints().size() <= pointIndex)
						{
							valErrorPlus = 0.0;
						}
						else
						{
							plusValue = adapter.getPoints().get_Item(pointIndex).getPointData().getErrorBarsCustomValues().getYPlus();
							valErrorPlus = DoubleChartValue.toDoubleOrZero(plusValue);
						}
					}
					else if (adapter.getPoints().size() <= pointIndex)
					{
						valErrorPlus = 0.0;
					}
					else
					{
						plusValue = adapter.getPoints().get_Item(pointIndex).getPointData().getErrorBarsCustomValues().getXPlus();
						valErrorPlus = DoubleChartValue.toDoubleOrZero(plusValue);
					}
				}
				catch (RuntimeException e)
				{
					ExceptionTracker.record(e);
					// A failure while reading the plus value falls back to the minus value already
					// read.
					valErrorPlus = valErrorMinus;
				}
			}
			// Error bar type 0 or 2 lets the plus side extend the range, and type 0 or 1 the minus
			// side. A negative amount lands on the opposite side. Example: y 10, fixed amount 3
			// and a current range 0..12 give 0..13; the lower end 7 does not reach below 0.
			if (valErrorPlus > 0.0)
			{
				double bound = valErrorPlus + yValue;
				if (bound >= max[0] && (eformat.getType() == 0 || eformat.getType() == 2))
				{
					max[0] = bound;
				}
			}
			if (valErrorPlus < 0.0)
			{
				double bound = yValue + valErrorPlus;
				if (bound <= min[0] && (eformat.getType() == 0 || eformat.getType() == 2))
				{
					min[0] = bound;
				}
			}
			if (valErrorMinus > 0.0)
			{
				double bound = yValue - valErrorMinus;
				if (bound <= min[0] && (eformat.getType() == 0 || eformat.getType() == 1))
				{
					min[0] = bound;
				}
			}
			if (valErrorMinus < 0.0)
			{
				double bound = -valErrorMinus + yValue;
				if (bound >= max[0] && (eformat.getType() == 0 || eformat.getType() == 1))
				{
					max[0] = bound;
				}
			}
		}
	}

	/**
	 * Computes the displayed range when the major unit is fixed.
	 */
	private static void computeSimpleRange(double[] min, double[] min2, double[] min3, double[] max, double[] majorUnit,
	                                       int[] finalMinFlag, AxisLayout layout)
	{
		// Slots follow computeRange: min receives the displayed maximum and min2 the displayed
		// minimum, while min3 and max hold the data bounds. The major unit is the layout's fixed
		// one.
		boolean autoMin = layout.getAxis().isAutomaticMinValue();
		boolean autoMax = layout.getAxis().isAutomaticMaxValue();
		majorUnit[0] = layout.getMajorUnit();
		min2[0] = min3[0];
		min[0] = max[0];
		// All-positive data far from zero, with the data minimum at least five times the span,
		// keeps a minimum near the data. Otherwise, with both bounds automatic, the layout minimum
		// is pinned at 0; for example, data 2..10 gives 2/8 = 0.25, so the minimum becomes 0.
		if (max[0] != min3[0] && max[0] > 0.0 && min3[0] > 0.0)
		{
			double delta = max[0] - min3[0];
			double[] majStep = {0.0};
			double[] minStep = {0.0};
			computeNiceUnit(delta, majStep, minStep, layout);
			if (min3[0] / delta >= 5.0)
			{
				min2[0] = min3[0];
				min[0] = min3[0] + minStep[0];
				double stepAbs = MathUtil.abs(majStep[0]);
				int roundScale = DoubleMath.floorLog10(stepAbs);
				double maxMustDisplay;
				for (maxMustDisplay = 0.0; maxMustDisplay < min2[0]; maxMustDisplay = MathUtil.roundToScale(maxMustDisplay, roundScale) + stepAbs)
				{
				}
				if (autoMin && autoMax)
				{
					int majorRoundScale = DoubleMath.floorLog10(majorUnit[0]);
					for (double i = 0.0; i <= maxMustDisplay; i = MathUtil.roundToScale(i, majorRoundScale) + majorUnit[0])
					{
					}
					// The layout minimum is one major unit below maxMustDisplay, the first
					// multiple of the span's step at or above the data minimum. Example: data
					// 100..110 with a fixed unit of 5 gives a step of 2 for the span of 10,
					// maxMustDisplay 100 and a minimum of 95.
					layout.setMinValue(maxMustDisplay - majorUnit[0]);
					min3[0] = layout.getMinValue();
					min2[0] = layout.getMinValue();
					autoMin = false;
				}
			}
			else
			{
				if (autoMin && autoMax)
				{
					layout.setMinValue(0.0);
					min3[0] = layout.getMinValue();
					autoMin = false;
				}
				min2[0] = 0.0;
			}
		}
		else if (max[0] != min3[0] && max[0] < 0.0 && min3[0] < 0.0)
		{
			// All-negative data mirrors this around the maximum, pinning the layout maximum at 0
			// when the data is near zero.
			double delta = min3[0] - max[0];
			double[] majStep = {0.0};
			double[] minStep = {0.0};
			computeNiceUnit(delta, majStep, minStep, layout);
			if (min3[0] / delta >= 5.0)
			{
				min[0] = max[0] - minStep[0] / 2.0;
				min2[0] = max[0] + minStep[0];
				double stepAbs = MathUtil.abs(majStep[0]);
				int roundScale = DoubleMath.floorLog10(stepAbs);
				double i;
				for (i = 0.0; i > min[0]; i = MathUtil.roundToScale(i, roundScale) - stepAbs)
				{
				}
				if (autoMin && autoMax)
				{
					int majorRoundScale = DoubleMath.floorLog10(majorUnit[0]);
					double maxMustDisplay;
					for (maxMustDisplay = 0.0; maxMustDisplay >= i; maxMustDisplay = MathUtil.roundToScale(maxMustDisplay, majorRoundScale) - majorUnit[0])
					{
					}
					layout.setMaxValue(maxMustDisplay + majorUnit[0]);
					max[0] = layout.getMaxValue();
					min[0] = layout.getMaxValue();
					autoMax = false;
				}
			}
			else
			{
				if (autoMin && autoMax)
				{
					layout.setMaxValue(0.0);
					max[0] = layout.getMaxValue();
					autoMax = false;
				}
				min[0] = 0.0;
			}
		}
		// finalMinFlag is the sign mode for tick generation. It is 3 with both bounds automatic, 2
		// when the data minimum is 0, and 1 when the data maximum is 0; with a fixed bound it is 1
		// if only the maximum is fixed and 2 otherwise. Fixed bounds also replace the displayed
		// and data bounds with the layout values.
		if (autoMin && autoMax)
		{
			finalMinFlag[0] = 3;
			if (min3[0] == 0.0)
			{
				layout.setMinValue(0.0);
				finalMinFlag[0] = 2;
				min2[0] = 0.0;
			}
			if (max[0] == 0.0)
			{
				layout.setMaxValue(0.0);
				finalMinFlag[0] = 1;
				min[0] = 0.0;
			}
		}
		else if (autoMin && !autoMax)
		{
			finalMinFlag[0] = 1;
			min[0] = layout.getMaxValue();
			max[0] = layout.getMaxValue();
		}
		else if (!autoMin && autoMax)
		{
			finalMinFlag[0] = 2;
			min2[0] = layout.getMinValue();
			min3[0] = layout.getMinValue();
		}
		else
		{
			finalMinFlag[0] = 2;
			min2[0] = layout.getMinValue();
			min[0] = layout.getMaxValue();
			min3[0] = layout.getMinValue();
			max[0] = layout.getMaxValue();
		}
	}

	public static void computeRange(double[] min, double[] min2, double[] min3, double[] max, double[] majorUnit,
	                                int[] finalMinFlag, boolean vertical, double dataMax, double dataMin, boolean autoMax,
	                                boolean autoMin, AxisLayout layout)
	{
		// An automatic major unit lets computeBarRange derive the unit from the data, while a
		// fixed one is taken as it is by computeSimpleRange. Both fill the same slots in the same
		// order.
		if (layout.isAutoMajorUnit())
		{
			computeBarRange(min, min2, min3, max, majorUnit, finalMinFlag, vertical, dataMax, dataMin, autoMax, autoMin, layout);
		}
		else
		{
			computeSimpleRange(min, min2, min3, max, majorUnit, finalMinFlag, layout);
		}
	}

	/**
	 * Computes the displayed range of a logarithmic axis.
	 */
	private static void computeLogRange(double[] min, double[] min2, double[] min3, double[] max, double[] majorUnit,
	                                    int[] finalMinFlag, boolean vertical, AxisLayout layout)
	{
		// Everything here is in exponent units: the default major unit is one power, and a fixed
		// major unit is converted with toLogValue unless that yields 0.
		majorUnit[0] = 1.0;
		if (!layout.isAutoMajorUnit() && layout.toLogValue(layout.getMajorUnit()) != 0.0)
		{
			majorUnit[0] = layout.toLogValue(layout.getMajorUnit());
			// With a fixed unit, the displayed bounds are the rounded data bounds, with the top
			// one raised by one unit.
			double localMin = TypeChecker.toIntRounded(min3[0], 14);
			double localMax = TypeChecker.toIntRounded(max[0], 14) + majorUnit[0];
			min2[0] = localMin;
			min[0] = localMax;
			if (layout.getAxis().isAutomaticMaxValue() && layout.getAxis().isAutomaticMinValue())
			{
				// With both bounds automatic and a non-negative range, the layout minimum is the
				// scaled value of exponent 0 and the ticks start at 0. Otherwise the rounded data
				// minimum is used, and the sign mode is 2 either way.
				if (localMin >= 0.0 && localMax >= 0.0)
				{
					layout.setMinValue(layout.getLogScaledValue(0.0));
					finalMinFlag[0] = 2;
					min2[0] = 0.0;
				}
				else
				{
					layout.setMinValue(layout.getLogScaledValue(localMin));
					finalMinFlag[0] = 2;
					min2[0] = localMin;
				}
			}
			else if (!layout.getAxis().isAutomaticMaxValue() && layout.getAxis().isAutomaticMinValue())
			{
				finalMinFlag[0] = 1;
				min[0] = layout.toLogValue(layout.getMaxValue());
				max[0] = min[0];
			}
			else if (layout.getAxis().isAutomaticMaxValue() && !layout.getAxis().isAutomaticMinValue())
			{
				finalMinFlag[0] = 2;
				min2[0] = layout.toLogValue(layout.getMinValue());
				min3[0] = min2[0];
			}
			else
			{
				finalMinFlag[0] = 2;
				min2[0] = layout.toLogValue(layout.getMinValue());
				min[0] = layout.toLogValue(layout.getMaxValue());
				min3[0] = layout.toLogValue(layout.getMinValue());
				max[0] = layout.toLogValue(layout.getMaxValue());
			}
		}
		else
		{
			// With an automatic unit, the data bounds are rounded outward to whole exponents; for
			// example, 0.4..2.3 becomes 0..3.
			double localMin = toLogScaled(min3[0]);
			double localMax = fromLogScaled(max[0]);
			min2[0] = localMin;
			min[0] = localMax;
			if (layout.getAxis().isAutomaticMaxValue() && layout.getAxis().isAutomaticMinValue())
			{
				if (localMin >= 0.0 && localMax >= 0.0)
				{
					layout.setMinValue(layout.getLogScaledValue(0.0));
					finalMinFlag[0] = 2;
					min2[0] = 0.0;
				}
				else
				{
					layout.setMinValue(layout.getLogScaledValue(localMin));
					finalMinFlag[0] = 2;
					min2[0] = localMin;
				}
			}
			else if (!layout.getAxis().isAutomaticMaxValue() && layout.getAxis().isAutomaticMinValue())
			{
				// Fixed bounds override as in the linear case, converted into exponent units with
				// toLogValue.
				finalMinFlag[0] = 1;
				min[0] = layout.toLogValue(layout.getMaxValue());
				max[0] = min[0];
			}
			else if (layout.getAxis().isAutomaticMaxValue() && !layout.getAxis().isAutomaticMinValue())
			{
				finalMinFlag[0] = 2;
				min2[0] = layout.toLogValue(layout.getMinValue());
				min3[0] = min2[0];
			}
			else
			{
				finalMinFlag[0] = 2;
				min2[0] = layout.toLogValue(layout.getMinValue());
				min[0] = layout.toLogValue(layout.getMaxValue());
				min3[0] = layout.toLogValue(layout.getMinValue());
				max[0] = layout.toLogValue(layout.getMaxValue());
			}
		}
	}

	/**
	 * Tells whether a number format code contains date parts.
	 */
	private static boolean isDateFormat(String format)
	{
		if (format == null)
		{
			return false;
		}
		// && binds tighter than ||, so any y or d marks a date format, while m does so only
		// without h and s. Examples: "mmm-yy" and "d-mmm" match; "h:mm" and "0.00" do not.
		String lower = StringUtil.toLower(format);
		return StringUtil.indexOf(lower, "y") != -1
			|| StringUtil.indexOf(lower, "d") != -1 || StringUtil.indexOf(lower, "m") != -1
			&& StringUtil.indexOf(lower, "h") == -1
			&& StringUtil.indexOf(lower, "s") == -1;
	}

	/**
	 * Rotates the labels of a date axis with fixed units until they fit.
	 */
	private static void rotateLabelsIfNeeded(int tickCount, boolean isEmpty, AxisLayout layout, float labelWidth,
	                                         float textWidth, FrameSize labelSize)
	{
		// Only horizontal axes with real categories rotate; all other axes return unchanged.
		boolean horizontal = layout.isHorizontal();
		int maxValue = TypeChecker.toIntRounded(layout.getMaxValue(), 14);
		int minValue = TypeChecker.toIntRounded(layout.getMinValue(), 14);
		if (horizontal && !isEmpty)
		{
			// labelCount is the number of major-scale units between the rounded bounds, at least
			// 1. The labels rotate to 45 degrees with a re-test at the projected width, then to 90
			// degrees, where the method returns without a further test.
			int labelCount = DoubleMath.roundToInt(DateAxisHelper.getUnitsBetween(layout.getMajorUnitScale(), maxValue, minValue, false));
			if (labelCount == 0)
			{
				labelCount = 1;
			}
			while (labelCount * (0.0F + labelWidth) > textWidth)
			{
				if (layout.getRotation() == 0)
				{
					layout.setRotation(45);
					labelWidth = (float) (labelSize.getHeight()
						/ MathUtil.tan(MathUtil.toDouble(layout.getRotation()) * 3.141592653589793 / 180.0));
					continue;
				}
				if (layout.getRotation() == 45)
				{
					layout.setRotation(90);
					return;
				}
			}
			return;
		}
	}

	/**
	 * The x value range of scatter or bubble series, as computeCategoryTicks takes it for their
	 * value axis of x values: the points of a series without x values are first numbered by
	 * their index (1, 2 ...).
	 */
	static void computeXRange(List<ChartSeriesAdapter2> seriesCollection, double[] min, double[] max, AxisLayout layout)
	{
		for (int i = 0; i < seriesCollection.size(); i++)
		{
			List<ChartSeriesAdapter2> single = new List<ChartSeriesAdapter2>();
			single.addItem(seriesCollection.get_Item(i));
			double[] seriesMin = {0.0};
			double[] seriesMax = {0.0};
			computeXValueRange(single, seriesMin, seriesMax, layout);
			if (seriesMin[0] == 0.0 && seriesMax[0] == 0.0)
			{
				List<DataPoint2> points = seriesCollection.get_Item(i).getPoints();
				for (int j = 0; j < points.size(); j++)
				{
					points.get_Item(j).setXValue(j + 1.0);
				}
			}
		}
		// The combined range is taken after the renumbering, so numbered series contribute 1..n.
		computeXValueRange(seriesCollection, min, max, layout);
	}

	/**
	 * Computes the x value range of the series, including error bars and trendline extensions.
	 */
	private static void computeXValueRange(List<ChartSeriesAdapter2> seriesCollection, double[] min, double[] max,
	                                       AxisLayout layout)
	{
		// The holders start at 2.147483647E09 and -2.147483648E09, so the first series that
		// contributes sets both. If none contributes and both bounds are automatic, they come back
		// unchanged.
		min[0] = 2.147483647E09;
		max[0] = -2.147483648E09;
		// Axis types 2 and 3 select the Y error bar format and the others the X format; only the X
		// case widens the range below.
		boolean valuesAxis = layout.getAxisType() == 2 || layout.getAxisType() == 3;
		for (int i = 0; i < seriesCollection.size(); i++)
		{
			ChartSeriesAdapter2 adapter = seriesCollection.get_Item(i);
			// Error bars and trendlines come from the chart's secondary series list at the same
			// index, which must be at least as long as seriesCollection.
			ChartSeriesAdapter2 sourceAdapter = layout.getChartContext().getSecondarySeriesList().get_Item(i);
			List<DataPoint2> points = adapter.getPoints();
			ChartSeries series = sourceAdapter.getSeries();
			IErrorBarsFormat format = valuesAxis ? series.getErrorBarsYFormat() : series.getErrorBarsXFormat();
			// A series made of a single empty point is skipped entirely.
			if (points.size() != 1 || !points.get_Item(0).isEmpty())
			{
				double seriesMin = 2.147483647E09;
				double seriesMax = -2.147483648E09;
				boolean first = true;
				for (int j = 0; j < points.size(); j++)
				{
					if (points.get_Item(j) != null)
					{
						// NaN without an x value (getXValue is then null, which unboxed threw)
						double xValue = points.get_Item(j).getCategoryValue();
						// NaN category values are skipped, so a series whose values are all NaN
						// ends as 0..0 further down.
						if (!FloatingPointChecks.isNaN(xValue))
						{
							if (first)
							{
								seriesMin = xValue;
								seriesMax = seriesMin;
								first = false;
							}
							if (xValue < seriesMin)
							{
								seriesMin = xValue;
							}
							if (xValue > seriesMax)
							{
								seriesMax = xValue;
							}
							if (format != null && format.isVisible() && !valuesAxis)
							{
								// The value-type rule matches expandRangeByErrorBars, with custom
								// amounts read from the source series' point data.
								int valueType = format.getValueType();
								double valErrorPlus;
								double valErrorMinus;
								if (valueType != 0)
								{
									if (valueType != 1)
									{
										if (valueType != 2)
										{
											valErrorMinus = 0.0;
										}
										else
										{
											valErrorMinus = format.getValue() * xValue / 100.0;
										}
									}
									else
									{
										valErrorMinus = format.getValue();
									}
									valErrorPlus = valErrorMinus;
								}
								else
								{
									try
									{
										IDoubleChartValue minusValue;
										if (valuesAxis)
										{
											if (sourceAdapter.getPoints().size() <= j)
											{
												valErrorMinus = 0.0;
											}
											else
											{
												minusValue = sourceAdapter.getPoints().get_Item(j).getPointData()
													.getErrorBarsCustomValues().getYMinus();
												valErrorMinus = DoubleChartValue.toDoubleOrZero(minusValue);
											}
										}
										else if (sourceAdapter.getPoints().size() <= j)
										{
											valErrorMinus = 0.0;
										}
										else
										{
											minusValue = sourceAdapter.getPoints().get_Item(j).getPointData()
												.getErrorBarsCustomValues().getXMinus();
											valErrorMinus = DoubleChartValue.toDoubleOrZero(minusValue);
										}
									}
									catch (RuntimeException e)
									{
										ExceptionTracker.record(e);
										valErrorMinus = 0.0;
									}
									try
									{
										IDoubleChartValue plusValue;
										if (valuesAxis)
										{
											if (sourceAdapter.getPoints().size() <= j)
											{
												valErrorPlus = 0.0;
											}
											else
											{
												plusValue = sourceAdapter.getPoints().get_Item(j).getPointData()
													.getErrorBarsCustomValues().getYPlus();
												valErrorPlus = DoubleChartValue.toDoubleOrZero(plusValue);
											}
										}
										else if (sourceAdapter.getPoints().size() <= j)
										{
											valErrorPlus = 0.0;
										}
										else
										{
											plusValue = sourceAdapter.getPoints().get_Item(j).getPointData()
												.getErrorBarsCustomValues().getXPlus();
											valErrorPlus = DoubleChartValue.toDoubleOrZero(plusValue);
										}
									}
									catch (RuntimeException e)
									{
										ExceptionTracker.record(e);
										valErrorPlus = valErrorMinus;
									}
								}
								double value;
								// On a logarithmic axis the x value is an exponent: it is raised
								// to the log base, the error is applied in linear units, and the
								// ends are converted back with the same base. Example: base 10, x
								// 2 and a fixed error of 50 give 100 ± 50, so the ends are log10
								// 50 and log10 150.
								if (layout.getAxis().isLogarithmic())
								{
									value = MathUtil.pow(layout.getAxis().getLogBase(), xValue);
								}
								else
								{
									value = xValue;
								}
								double lower = value - valErrorMinus;
								double upper = value + valErrorPlus;
								if (layout.getAxis().isLogarithmic())
								{
									lower = MathUtil.log(lower, layout.getAxis().getLogBase());
									upper = MathUtil.log(upper, layout.getAxis().getLogBase());
								}
								if (valErrorPlus > 0.0 && upper >= seriesMax && (format.getType() == 0 || format.getType() == 2))
								{
									seriesMax = upper;
								}
								if (valErrorPlus < 0.0 && upper <= seriesMin && (format.getType() == 0 || format.getType() == 2))
								{
									seriesMin = upper;
								}
								if (valErrorMinus > 0.0 && lower <= seriesMin && (format.getType() == 0 || format.getType() == 1))
								{
									seriesMin = lower;
								}
								if (valErrorMinus < 0.0)
								{
									double bound = -valErrorMinus + xValue;
									if (bound >= seriesMax && (format.getType() == 0 || format.getType() == 1))
									{
										seriesMax = bound;
									}
								}
							}
						}
					}
				}
				// With no usable value, the series counts as 0..0.
				if (first)
				{
					seriesMin = 0.0;
					seriesMax = 0.0;
				}
				// Extend the range by visible trendline forecasts.
				double backward = 0.0;
				double forward = 0.0;
				for (int j = 0; j < sourceAdapter.getTrendlines().size(); j++)
				{
					ChartAxisHost trendlineAdapter = sourceAdapter.getTrendlines().get_Item(j);
					double forwardValue;
					if (FloatingPointChecks.isNaN(trendlineAdapter.getTrendline().getForward()))
					{
						forwardValue = 0.0;
					}
					else
					{
						forwardValue = trendlineAdapter.getTrendline().getForward();
					}
					double backwardValue;
					if (FloatingPointChecks.isNaN(trendlineAdapter.getTrendline().getBackward()))
					{
						backwardValue = 0.0;
					}
					else
					{
						backwardValue = trendlineAdapter.getTrendline().getBackward();
					}
					// Only trendlines whose line fill type is 0 count, and NaN distances are read
					// as 0. The largest forward and backward distances among them are used.
					if (trendlineAdapter.getTrendline().getFormat().getLine().getFillFormat().getFillType() == 0)
					{
						if (forwardValue > forward)
						{
							forward = forwardValue;
						}
						if (backwardValue > backward)
						{
							backward = backwardValue;
						}
					}
				}
				// Backward reaches below the series minimum and forward above its maximum.
				// Example: a series 1..10 with forward 3 and backward 1 contributes 0..13.
				double lowerBound = seriesMin - backward;
				double upperBound = seriesMax + forward;
				if (lowerBound < min[0])
				{
					min[0] = lowerBound;
				}
				if (upperBound > max[0])
				{
					max[0] = upperBound;
				}
			}
		}
		// Fixed bounds replace the computed ones with the layout's scaled values.
		if (!layout.getAxis().isAutomaticMinValue())
		{
			min[0] = layout.getScaledMinValue();
		}
		if (!layout.getAxis().isAutomaticMaxValue())
		{
			max[0] = layout.getScaledMaxValue();
		}
	}

	private static boolean hasStringCategories(List<CategoryNode> list)
	{
		// Stops at the first String value; an empty list gives false.
		for (int i = 0; i < list.size(); i++)
		{
			if (TypeChecker.isInstance(list.get_Item(i).getValue(), String.class))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Rounds the magnitude of a value down to a whole number, keeping its sign
	 * (negative values are rounded away from zero).
	 */
	private static double toLogScaled(double value)
	{
		// Examples: 2.7 gives 2, 3.0 gives 3 and -2.3 gives -3, with zero counted as positive.
		// computeLogRange uses this for the lower bound so that it lands on a whole exponent at or
		// below the data.
		boolean plusSign = value >= 0.0;
		double abs = MathUtil.abs(value);
		if (!plusSign)
		{
			double floored = DoubleMath.floor(abs);
			return -(floored != abs ? floored + 1.0 : floored);
		}
		return DoubleMath.floor(abs);
	}

	/**
	 * Measures the total length of the labels of a logarithmic axis.
	 */
	private static int measureLogLabelWidth(boolean vertical, ChartSeriesAdapter2 firstSerie, RectangleConverter rectangle,
	                                        AxisLayout layout)
	{
		// Returns the total label length along the axis, or 0 for tick label position 3. The first
		// point of the first series must exist, because it supplies the number format.
		if (layout.getAxis().getTickLabelPosition() == 3)
		{
			return 0;
		}
		String numberFormat = firstSerie.getPoints().get_Item(0).getNumberFormat();
		int total = 0;
		for (int i = 0; i < layout.items.size(); i++)
		{
			// Tick values are exponents and are converted with getLogScaledValue before
			// formatting.
			double value = layout.getLogScaledValue(TypeChecker.cast(layout.items.get_Item(i), double.class).doubleValue());
			// Stacked series show percentages: the value is divided by 100 and, on the linked
			// path, formatted with "0%".
			if (ChartTypeCharacterizer.isStacked(firstSerie.getSeries().getType()))
			{
				value /= 100.0;
				numberFormat = "0%";
			}
			boolean linked = layout.isNumberFormatLinked();
			Double boxedValue = value;
			String text = linked ? DataLabelHelper.formatLabelValue(boxedValue, numberFormat, false)
				: AxisScaleHelper.formatAxisValue(boxedValue, layout);
			FrameSize bounds = new FrameSize(rectangle.getWidth(), rectangle.getHeight());
			FrameSize textSize = TextMeasurer2.measureAndLayoutSize(text, layout.getRotation(), layout.getLabelTextBounds(),
				bounds.copy(), 1, 1).copy();
			int size;
			// End labels count half their size and inner labels their full size, after which each
			// inner label subtracts 2 and each end label 1. Example: three labels 40 wide on a
			// vertical axis give 19 + 38 + 19 = 76, rounded from 76.5.
			if (vertical)
			{
				if (i != 0 && i != layout.items.size() - 1)
				{
					size = textSize.getWidth();
				}
				else
				{
					size = textSize.getWidth() / 2;
				}
			}
			else if (i != 0 && i != layout.items.size() - 1)
			{
				size = textSize.getHeight();
			}
			else
			{
				size = textSize.getHeight() / 2;
			}
			total += size;
			if (i != 0 && i != layout.items.size() - 1)
			{
				total -= 2;
			}
			else
			{
				total--;
			}
		}
		return TypeChecker.toIntRounded(total + 0.5, 14);
	}

	/**
	 * Divides the series into at most three groups: the type of the first series,
	 * the type of the first remaining series, and all others.
	 */
	private static List<List<ChartSeriesAdapter2>> groupSeriesByType(List<ChartSeriesAdapter2> fsList)
	{
		// Requires a non-empty list. Groups follow first appearance, series keep their order
		// within a group, and the third group mixes all remaining types. Example: types A, B, A,
		// C, B give [A, A], [B, B], [C].
		ChartSeriesAdapter2 firstSerie = fsList.get_Item(0);
		List<List<ChartSeriesAdapter2>> collectionList = new List<List<ChartSeriesAdapter2>>();
		List<ChartSeriesAdapter2> others = new List<ChartSeriesAdapter2>();
		List<ChartSeriesAdapter2> firstGroup = new List<ChartSeriesAdapter2>();
		Iterator iterator = fsList.iterator();
		try
		{
			while (iterator.hasNext())
			{
				ChartSeriesAdapter2 serie = (ChartSeriesAdapter2) iterator.next();
				if (serie.isOfType(new int[]{firstSerie.getSeries().getType()}))
				{
					firstGroup.addItem(serie);
					continue;
				}
				others.addItem(serie);
			}
		}
		finally
		{
			// An iterator that implements IDisposable is disposed even when the loop throws.
			if (TypeChecker.isAssignable(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		if (firstGroup.size() > 0)
		{
			collectionList.addItem(firstGroup);
		}
		List<ChartSeriesAdapter2> secondGroup = new List<ChartSeriesAdapter2>();
		if (others.size() > 0)
		{
			ChartSeriesAdapter2 secondSerie = others.get_Item(0);
			// A copy is iterated because others is cleared and then refilled with the series left
			// after the second group.
			List<ChartSeriesAdapter2> remaining = new List<ChartSeriesAdapter2>(others);
			others.clear();
			Iterator remainingIterator = remaining.iterator();
			try
			{
				while (remainingIterator.hasNext())
				{
					ChartSeriesAdapter2 serie = (ChartSeriesAdapter2) remainingIterator.next();
					if (serie.isOfType(new int[]{secondSerie.getSeries().getType()}))
					{
						secondGroup.addItem(serie);
						continue;
					}
					others.addItem(serie);
				}
			}
			finally
			{
				if (TypeChecker.isAssignable(remainingIterator, IDisposable.class))
				{
					((IDisposable) remainingIterator).dispose();
				}
			}
		}
		if (secondGroup.size() > 0)
		{
			collectionList.addItem(secondGroup);
		}
		if (others.size() > 0)
		{
			collectionList.addItem(others);
		}
		return collectionList;
	}

	/**
	 * Fills the ticks of a logarithmic value axis.
	 */
	static void generateLogTicks(double max, double min, List<Object> ticks, int chartType, RectangleConverter rectangle,
	                             boolean vertical, ChartSeriesAdapter2 firstSerie, AxisLayout layout)
	{
		ChartLayout visualChart = layout.getChartContext();
		// An all-zero range sets the layout bounds to 1..10 and uses 10 as the maximum, while min
		// stays 0 for the range computation.
		double adjustedMax = 10.0;
		if (max == min && max == 0.0)
		{
			layout.setMaxValue(10.0);
			layout.setMinValue(1.0);
		}
		else
		{
			adjustedMax = max;
		}
		// Stacked series pin an automatic maximum of exactly 100, and set an automatic minimum to
		// 1 when the data minimum is at least 1.
		if (ChartTypeCharacterizer.isStacked(firstSerie.getSeries().getType()))
		{
			if (adjustedMax == 100.0 && layout.getAxis().isAutomaticMaxValue())
			{
				layout.setMaxValue(100.0);
			}
			if (min >= 1.0 && layout.getAxis().isAutomaticMinValue())
			{
				layout.setMinValue(1.0);
			}
		}
		// Same slot order as in fillTickValuesFull: the first slot receives the displayed maximum
		// and the second the displayed minimum, both in exponent units.
		double[] maxToDisplay = {0.0};
		double[] minToDisplay = {0.0};
		double[] minHolder = {min};
		double[] maxHolder = {adjustedMax};
		double[] majorUnitHolder = {0.0};
		int[] signModeHolder = {1};
		computeLogRange(maxToDisplay, minToDisplay, minHolder, maxHolder, majorUnitHolder, signModeHolder, vertical, layout);
		double dmax = maxToDisplay[0];
		double dmin = minToDisplay[0];
		double majorUnit = majorUnitHolder[0];
		int signMode = signModeHolder[0];
		generateBasicTicks(signMode, majorUnit, dmin, dmax, ticks, layout);
		int labelWidth = measureLogLabelWidth(vertical, firstSerie, rectangle.getRectangle(), layout);
		int maxAxisValue;
		// The space for labels is the 3D wall width or height, or otherwise the rectangle width or
		// height, with no bar-specific rule.
		if (ChartTypeCharacterizer.is3DChart(visualChart.getChart().getType()))
		{
			ChartWallRenderContext displayWall = visualChart.getBaseWall();
			maxAxisValue = TypeChecker.toIntRounded(vertical ? displayWall.getWidth() : displayWall.getHeight(), 13);
		}
		else
		{
			maxAxisValue = vertical ? rectangle.getWidth() : rectangle.getHeight();
		}
		// While labels overflow and more than three ticks remain, the unit grows by one exponent
		// per pass, so ticks go from every power to every second power and onward.
		for (; layout.isAutoMajorUnit() && ticks.size() > 3 && labelWidth > maxAxisValue && maxAxisValue != 0;
		     labelWidth = measureLogLabelWidth(vertical, firstSerie, rectangle.getRectangle(), layout))
		{
			majorUnit += 1.0;
			generateBasicTicks(signMode, majorUnit, dmin, dmax, ticks, layout);
		}
		// The first tick is the top exponent and the last the bottom one, each converted back with
		// getLogScaledValue before being stored. An automatic minor unit copies the major unit.
		if (ticks.size() >= 2)
		{
			if (layout.getAxis().isAutomaticMaxValue())
			{
				layout.setMaxValue(layout.getLogScaledValue(TypeChecker.cast(ticks.get_Item(0), double.class)
					.doubleValue()));
			}
			if (layout.getAxis().isAutomaticMinValue())
			{
				layout.setMinValue(layout.getLogScaledValue(TypeChecker.cast(ticks.get_Item(ticks.size() - 1),
					double.class).doubleValue()));
			}
			if (layout.isAutoMajorUnit())
			{
				layout.setMajorUnit(layout.getLogScaledValue(majorUnit));
			}
			if (layout.isAutoMinorUnit())
			{
				layout.setMinorUnit(layout.getMajorUnit());
			}
		}
	}

	/**
	 * Derives the minor unit of a date axis whose major unit is fixed and rotates the labels until they fit.
	 */
	private static void adjustMinorForFixedMajor(int tickCount, boolean isEmpty, AxisLayout layout, float labelWidth,
	                                             float textWidth, FrameSize labelSize)
	{
		// The minor unit is half the fixed major unit, rounded, or 1 when that rounds to 0, and it
		// takes the major unit's scale; for example, major 6 gives minor 3.
		boolean horizontal = layout.isHorizontal();
		int maxValue = TypeChecker.toIntRounded(layout.getMaxValue(), 14);
		int minValue = TypeChecker.toIntRounded(layout.getMinValue(), 14);
		layout.setMinorUnit(TypeChecker.toIntRounded(Double.valueOf(layout.getMajorUnit() / 2.0), 14) == 0 ? 1.0
			: TypeChecker.toIntRounded(Double.valueOf(layout.getMajorUnit() / 2.0), 14));
		layout.setMinorUnitScale(layout.getMajorUnitScale());
		if (horizontal && !isEmpty)
		{
			// labelCount counts the major steps between the rounded bounds, plus one for
			// between-category axes or charts with a data table; otherwise 0 becomes 1. Labels
			// then rotate to 45 and 90 degrees as in rotateLabelsIfNeeded.
			int labelCount = DoubleMath.roundToInt((float) (DateAxisHelper.getUnitsBetween(layout.getMajorUnitScale(), maxValue, minValue, false)
				/ layout.getMajorUnit()));
			if (!layout.isBetweenCategories() && !layout.getChartContext().getChart().hasDataTable())
			{
				if (labelCount == 0)
				{
					labelCount = 1;
				}
			}
			else
			{
				labelCount++;
			}
			while (labelCount * (0.0F + labelWidth) > textWidth)
			{
				if (layout.getRotation() == 0)
				{
					layout.setRotation(45);
					labelWidth = (float) (labelSize.getHeight()
						/ MathUtil.tan(MathUtil.toDouble(layout.getRotation()) * 3.141592653589793 / 180.0));
					continue;
				}
				if (layout.getRotation() == 45)
				{
					layout.setRotation(90);
					return;
				}
			}
			return;
		}
	}

	/**
	 * Positions the chart title and removes its space from the plot rectangle unless it overlays the plot.
	 */
	static void layoutTitle(ChartLayout layout, RectangleConverter[] rect)
	{
		// The title is laid out in at most 83% of the rectangle width and half its height, centred
		// on the chart width and placed 8 below the chart top.
		if (layout.getChart().hasTitle())
		{
			SizeF tSize = new SizeF(rect[0].getWidth() * 0.83F, rect[0].getHeight() * 0.5F);
			FrameSize tMetrics = layout.getTitle().layoutText(tSize.copy()).copy();
			layout.getTitle().titleFormatter.bounds = new RectangleConverter(
				TypeChecker.toIntRounded(Float.valueOf(layout.getX3()), 13)
					+ (TypeChecker.toIntRounded(Float.valueOf(layout.getChartWidth()), 13) - tMetrics.getWidth()) / 2,
				TypeChecker.toIntRounded(Float.valueOf(layout.getY3()), 13) + 8, tMetrics.getWidth(),
				tMetrics.getHeight());
			// Unless the title overlays the plot, its height plus 6 is taken off the top of rect.
			// Example: rect y 0 and height 300 with a title height of 20 give y 26 and height 274.
			if (!layout.getChart().getChartTitle().getOverlay())
			{
				rect[0].setY(rect[0].getY() + (tMetrics.getHeight() + 6));
				rect[0].setHeight(rect[0].getHeight() - (tMetrics.getHeight() + 6));
			}
		}
	}

	/**
	 * Decreases the step; if its first significant digit is 1 or 2 it is halved, otherwise multiplied by 0.4.
	 */
	private static void decreaseStep(double[] maxScale)
	{
		// Reads the first significant digit in the same way as increaseStep.
		char sep = Convert.stringToChar(StringUtils.getCurrentCulture().getDecimalSeparator());
		boolean plusSign = !(maxScale[0] < 0.0);
		maxScale[0] = MathUtil.abs(maxScale[0]);
		int firstD;
		if (maxScale[0] > 1.0)
		{
			firstD = NumberParser.parseInteger(CharStrings.toStringValue(FloatingPointChecks.toStringValue(maxScale[0]).charAt(0)));
		}
		else
		{
			if (maxScale[0] == 0.0)
			{
				maxScale[0] = 0.0;
				return;
			}
			firstD = 1;
		}
		if (maxScale[0] < 1.0)
		{
			String dString = FloatingPointChecks.toStringValue(maxScale[0]);
			for (int i = 0; i < dString.length(); i++)
			{
				if (dString.charAt(i) != '0' && dString.charAt(i) != sep)
				{
					firstD = NumberParser.parseInteger(CharStrings.toStringValue(dString.charAt(i)));
					break;
				}
			}
		}
		// Digits 1 and 2 halve and the others multiply by 0.4, so steps fall 10, 5, 2, 1, 0.5: 50
		// becomes 20, 20 becomes 10 and 5 becomes 2, retracing increaseStep's ladder.
		if (firstD != 1 && firstD != 2)
		{
			maxScale[0] = maxScale[0] * 2.0 / 5.0;
		}
		else
		{
			maxScale[0] /= 2.0;
		}
		if (!plusSign)
		{
			maxScale[0] = -maxScale[0];
		}
	}

	/**
	 * Computes the displayed range and the major unit when the major unit is automatic.
	 */
	private static void computeBarRange(double[] min, double[] min2, double[] min3, double[] max, double[] majorUnit,
	                                    int[] finalMinFlag, boolean vertical, double dataMax, double dataMin,
	                                    boolean axisAutoMax, boolean axisAutoMin, AxisLayout layout)
	{
		// Slots are as in computeSimpleRange. Local autoMin and autoMax start from the axis model
		// and are cleared once a bound is pinned here; axisAutoMax and axisAutoMin pass through to
		// adjustAxisBounds unchanged.
		boolean autoMin = layout.getAxis().isAutomaticMinValue();
		boolean autoMax = layout.getAxis().isAutomaticMaxValue();
		double[] temp = {0.0};
		double[] temp2 = {0.0};
		// computeNiceUnit returns a step and a rounded-up value for each data bound. The displayed
		// minimum is the smaller of the data minimum and its rounded value, and the displayed
		// maximum the larger of the data maximum and its rounded value (3D charts keep the data
		// maximum). The larger step seeds the unit: data 0..37 gives step 5 and a displayed
		// maximum of 40.
		computeNiceUnit(min3[0], temp, temp2, layout);
		double normalizedMinValue = temp[0];
		double normalizedMinToDisplay = temp2[0];
		double[] temp3 = {0.0};
		double[] temp4 = {0.0};
		computeNiceUnit(max[0], temp3, temp4, layout);
		double normalizedMaxValue = temp3[0];
		double normalizedMaxToDisplay = temp4[0];
		min2[0] = min3[0] < normalizedMinToDisplay ? min3[0] : normalizedMinToDisplay;
		if (ChartTypeCharacterizer.is3DChart(layout.getChartContext().getChart().getType()))
		{
			normalizedMaxToDisplay = max[0];
		}
		min[0] = max[0] > normalizedMaxToDisplay ? max[0] : normalizedMaxToDisplay;
		if (MathUtil.abs(normalizedMaxValue) > MathUtil.abs(normalizedMinValue))
		{
			majorUnit[0] = MathUtil.abs(normalizedMaxValue);
		}
		else
		{
			majorUnit[0] = MathUtil.abs(normalizedMinValue);
		}
		// All-positive data far from zero keeps a baseline below the data. Example: data 100..110
		// has span 10, step 2 and rounded span 12, so the displayed maximum is 112. The baseline
		// floor((300 - 110) / 4) * 2 = 94 becomes the layout minimum when both bounds are
		// automatic.
		if (max[0] != min3[0] && max[0] > 0.0 && min3[0] > 0.0)
		{
			double delta = DoubleMath.difference(max[0], min3[0]);
			double[] majStep = {0.0};
			double[] minStep = {0.0};
			computeNiceUnit(delta, majStep, minStep, layout);
			if (min3[0] / delta >= 5.0)
			{
				min[0] = min3[0] + minStep[0];
				majorUnit[0] = MathUtil.abs(majStep[0]);
				if (DoubleMath.difference(max[0], min3[0]) / majorUnit[0] >= 8.0)
				{
					increaseStep(majorUnit);
				}
				int roundScale = DoubleMath.floorLog10(majorUnit[0]);
				double maxMustDisplay = MathUtil.roundToScale(MathUtil.floor(MathUtil.roundToScale(min3[0]
					* 3.0 - max[0], 10) / (majorUnit[0] * 2.0)) * majorUnit[0], roundScale);
				if (autoMin && autoMax)
				{
					layout.setMinValue(maxMustDisplay);
					min2[0] = maxMustDisplay;
					autoMin = false;
				}
			}
			else
			{
				// Otherwise the axis starts at 0, which is written to the layout only when both
				// bounds are automatic.
				if (autoMin && autoMax)
				{
					layout.setMinValue(0.0);
					autoMin = false;
				}
				min2[0] = 0.0;
			}
		}
		else if (max[0] != min3[0] && max[0] < 0.0 && min3[0] < 0.0)
		{
			// All-negative data mirrors this around zero. Far from zero, maxMustDisplay steps down
			// from 0 until three units below it no longer exceed the data maximum; near zero, the
			// maximum becomes 0.
			double delta = min3[0] - max[0];
			double[] majStep = {0.0};
			double[] minStep = {0.0};
			computeNiceUnit(delta, majStep, minStep, layout);
			if (min3[0] / delta >= 5.0)
			{
				min[0] = max[0] - minStep[0] / 2.0;
				min2[0] = max[0] + minStep[0];
				majorUnit[0] = MathUtil.abs(majStep[0]);
				if ((max[0] - min3[0]) / majorUnit[0] >= 8.0)
				{
					increaseStep(majorUnit);
				}
				int roundScale = DoubleMath.floorLog10(majorUnit[0]);
				double maxMustDisplay;
				for (maxMustDisplay = 0.0; maxMustDisplay - majorUnit[0] * 3.0 > max[0];
				     maxMustDisplay = MathUtil.roundToScale(maxMustDisplay, roundScale) - majorUnit[0])
				{
				}
				if (autoMin && autoMax)
				{
					layout.setMaxValue(maxMustDisplay);
					min[0] = maxMustDisplay;
				}
			}
			else
			{
				if (autoMin && autoMax)
				{
					layout.setMaxValue(0.0);
					autoMax = false;
				}
				min[0] = 0.0;
			}
		}
		else if (max[0] != min3[0] && max[0] > 0.0 && min3[0] < 0.0)
		{
			// Data spanning zero takes the step of the whole span, with one increaseStep when the
			// span exceeds nine steps. Example: -30..70 gives a span of 100 and step 20 when 100
			// prints as "100", so 5 steps, unchanged.
			double delta = max[0] - min3[0];
			double[] majStep = {0.0};
			double[] minStep = {0.0};
			computeNiceUnit(delta, majStep, minStep, layout);
			majorUnit[0] = MathUtil.abs(majStep[0]);
			if ((max[0] - min3[0]) / majorUnit[0] > 9.0)
			{
				increaseStep(majorUnit);
			}
		}
		// The sign mode is 3 with both bounds automatic. It becomes 2 when the data minimum is 0
		// or the data is a single positive value, and 1 when the data maximum is 0 or a single
		// negative value, with the matching layout bound set to 0.
		if (autoMin && autoMax)
		{
			finalMinFlag[0] = 3;
			if (min3[0] == 0.0 || max[0] == min3[0] && max[0] > 0.0)
			{
				layout.setMinValue(0.0);
				finalMinFlag[0] = 2;
				min2[0] = 0.0;
			}
			if (max[0] == 0.0 || max[0] == min3[0] && max[0] < 0.0)
			{
				layout.setMaxValue(0.0);
				finalMinFlag[0] = 1;
				min[0] = 0.0;
			}
		}
		else if (autoMin && !autoMax)
		{
			// With only the maximum fixed, 3D charts pull their displayed maximum down to the data
			// maximum once it is a full unit above it, while other charts display the layout
			// maximum.
			finalMinFlag[0] = 1;
			if (ChartTypeCharacterizer.is3DChart(layout.getChartContext().getChart().getType()))
			{
				if (min[0] - max[0] >= majorUnit[0])
				{
					min[0] = max[0];
				}
			}
			else
			{
				min[0] = layout.getMaxValue();
			}
			max[0] = layout.getMaxValue();
		}
		else if (!autoMin && autoMax)
		{
			finalMinFlag[0] = 2;
			min2[0] = layout.getMinValue();
			min3[0] = layout.getMinValue();
		}
		else
		{
			// With both bounds fixed, the unit is recomputed from the fixed span and taken with
			// the sign computeNiceUnit gives it.
			finalMinFlag[0] = 2;
			min2[0] = layout.getMinValue();
			min[0] = layout.getMaxValue();
			min3[0] = layout.getMinValue();
			max[0] = layout.getMaxValue();
			double delta = DoubleMath.difference(max[0], min3[0]);
			double[] majStep = {0.0};
			double[] minStep = {0.0};
			computeNiceUnit(delta, majStep, minStep, layout);
			majorUnit[0] = majStep[0];
		}
		// Horizontal axes and bubble charts refine the unit through adjustAxisBounds, while
		// vertical non-bubble axes keep it as computed here.
		if (!vertical || ChartTypeCharacterizer.isChartTypeBubble(layout.getChartContext().getChart().getType()))
		{
			adjustAxisBounds(min2[0], min[0], majorUnit, finalMinFlag[0], dataMax, dataMin, axisAutoMax, axisAutoMin, layout);
		}
	}

	/**
	 * Computes the value range of series of one chart type, including stacking and error bars.
	 *
	 * @return whether the series had any value.
	 */
	private static boolean computeSeriesRange(List<ChartSeriesAdapter2> seriesCollection, double[] min, double[] max,
	                                          AxisLayout layout)
	{
		// Starts at 0..0, which is also the result when nothing is found; the return value tells
		// the caller whether the range can be used.
		min[0] = 0.0;
		max[0] = 0.0;
		ChartSeriesAdapter2 series0 = seriesCollection.get_Item(0);
		// a series shorter than the longest (its cache ends before the last category) has no
		// point (null) at the categories past its end
		// Y error bars apply only to non-bar charts on axis types 2 and 3; all other cases read X
		// error bars.
		boolean valuesAxis = !ChartTypeCharacterizer.isChartTypeBar(layout.getChartContext().getChart().getType())
			&& (layout.getAxisType() == 2 || layout.getAxisType() == 3);
		boolean hasValues;
		// Series types with data markers stack value by value. Percent-stacked ones use running
		// sums per category.
		if (ChartTypeCharacterizer.hasDataMarkers(series0.getSeries().getType()))
		{
			if (ChartTypeCharacterizer.isPercentStacked(series0.getSeries().getType()))
			{
				int maxItemCount = ChartLayout.getMaxLevelCount(seriesCollection);
				hasValues = false;
				boolean first = true;
				// For each category, values are summed across the series and every partial sum
				// widens the range; the scan of a category stops at the first series without data
				// markers. Example: 20, 30, -10 give sums 20, 50, 40, so the range is 20..50.
				for (int i = 0; i < maxItemCount; i++)
				{
					double sum = 0.0;
					for (int j = 0; j < seriesCollection.size(); j++)
					{
						ChartSeriesAdapter2 series = seriesCollection.get_Item(j);
						if (!ChartTypeCharacterizer.hasDataMarkers(series.getSeries().getType()))
						{
							break;
						}
						DataPoint2 dp = i < series.getPoints().size() ? series.getPoints().get_Item(i) : null;
						if (dp != null && !dp.isEmpty() && dp != null)
						{
							sum += dp.getYValue();
							if (first)
							{
								min[0] = sum;
								max[0] = sum;
								hasValues = true;
								first = false;
							}
							else
							{
								if (sum < min[0])
								{
									min[0] = sum;
								}
								if (sum > max[0])
								{
									max[0] = sum;
								}
							}
						}
					}
				}
			}
			else
			{
				// Otherwise each category keeps separate positive and negative totals, and the
				// first value of a category may widen the range toward its sign depending on
				// signMode. Example with signMode 3: categories 5, 7 and -4, 6 give a range of
				// -4..12.
				int signMode = computeSignMode(seriesCollection);
				int maxItemCount = ChartLayout.getMaxLevelCount(seriesCollection);
				hasValues = false;
				boolean first = true;
				for (int i = 0; i < maxItemCount; i++)
				{
					double negative = 0.0;
					double positive = 0.0;
					boolean isNegative = false;
					boolean isPositive = false;
					boolean firstItem = true;
					for (int j = 0; j < seriesCollection.size(); j++)
					{
						ChartSeriesAdapter2 series = seriesCollection.get_Item(j);
						if (!ChartTypeCharacterizer.hasDataMarkers(series.getSeries().getType()))
						{
							break;
						}
						DataPoint2 dp = i < series.getPoints().size() ? series.getPoints().get_Item(i) : null;
						if (dp != null && !dp.isEmpty())
						{
							ChartSeries originalseries = series.getSeries();
							IErrorBarsFormat effors = valuesAxis ? originalseries.getErrorBarsYFormat() : originalseries.getErrorBarsXFormat();
							if (dp != null)
							{
								double yvalue = dp.getYValue();
								if (first)
								{
									if (signMode == 1)
									{
										min[0] = yvalue;
									}
									else if (signMode == 2)
									{
										max[0] = yvalue;
									}
									hasValues = true;
									first = false;
									firstItem = false;
								}
								else if (firstItem)
								{
									if (signMode == 1 && yvalue < min[0])
									{
										min[0] = yvalue;
									}
									else if (signMode == 2 && yvalue > max[0])
									{
										max[0] = yvalue;
									}
									firstItem = false;
								}
								if (yvalue < 0.0)
								{
									negative += yvalue;
									isNegative = true;
								}
								if (yvalue > 0.0)
								{
									positive += yvalue;
									isPositive = true;
								}
								// Each point's error bars also widen the range here. The pass
								// after the branches applies them again against the same bounds,
								// which cannot narrow the range.
								expandRangeByErrorBars(min, max, effors, valuesAxis, yvalue, series, i);
							}
						}
					}
					if (isNegative && negative < min[0])
					{
						min[0] = negative;
					}
					if (isPositive && positive > max[0])
					{
						max[0] = positive;
					}
				}
			}
		}
		else if (ChartTypeCharacterizer.isStacked(series0.getSeries().getType()))
		{
			// Stacked filled areas track the running total across the series; its lowest and
			// highest points, as rounded percentages of the sum of absolute values, widen the
			// range. Example: 30, -50, 40 run through 30, -20, 20 over a sum of 120, giving -17
			// and 25.
			if (ChartTypeCharacterizer.isFilledArea(series0.getSeries().getType()))
			{
				int maxItemCount = ChartLayout.getMaxLevelCount(seriesCollection);
				for (int i = 0; i < maxItemCount; i++)
				{
					double sum = 0.0;
					double negative = 0.0;
					double positive = 0.0;
					double current = 0.0;
					for (int j = 0; j < seriesCollection.size(); j++)
					{
						ChartSeriesAdapter2 series = seriesCollection.get_Item(j);
						if (!ChartTypeCharacterizer.isStacked(series.getSeries().getType()))
						{
							break;
						}
						DataPoint2 dp = i < series.getPoints().size() ? series.getPoints().get_Item(i) : null;
						if (dp != null)
						{
							double yvalue = dp.getYValue();
							current += yvalue;
							sum += MathUtil.abs(yvalue);
							if (current < negative)
							{
								negative = current;
							}
							if (current > positive)
							{
								positive = current;
							}
						}
					}
					if (sum != 0.0)
					{
						double dmin = TypeChecker.toIntRounded(negative * 100.0 / sum, 14);
						if (dmin < min[0])
						{
							min[0] = dmin;
						}
						double dmax = TypeChecker.toIntRounded(positive * 100.0 / sum, 14);
						if (dmax > max[0])
						{
							max[0] = dmax;
						}
					}
				}
			}
			else
			{
				// Other stacked series split each category into positive and negative totals, as
				// rounded percentages of the sum of absolute values. Example: 30, -10, 60 give -10
				// and 90.
				int maxItemCount = ChartLayout.getMaxLevelCount(seriesCollection);
				for (int i = 0; i < maxItemCount; i++)
				{
					double negative = 0.0;
					double sum = 0.0;
					double positive = 0.0;
					for (int j = 0; j < seriesCollection.size(); j++)
					{
						ChartSeriesAdapter2 series = seriesCollection.get_Item(j);
						if (!ChartTypeCharacterizer.isStacked(series.getSeries().getType()))
						{
							break;
						}
						DataPoint2 dp = i < series.getPoints().size() ? series.getPoints().get_Item(i) : null;
						if (dp != null)
						{
							double yvalue = dp.getYValue();
							sum += MathUtil.abs(yvalue);
							if (yvalue < 0.0)
							{
								negative += yvalue;
							}
							if (yvalue > 0.0)
							{
								positive += yvalue;
							}
						}
					}
					if (sum != 0.0)
					{
						double dmin = negative * 100.0 / sum;
						if (TypeChecker.toIntRounded(dmin, 14) < min[0])
						{
							min[0] = TypeChecker.toIntRounded(dmin, 14);
						}
						double dmax = positive * 100.0 / sum;
						if (TypeChecker.toIntRounded(dmax, 14) > max[0])
						{
							max[0] = TypeChecker.toIntRounded(dmax, 14);
						}
					}
				}
			}
			// Stacked groups always report values, even when every category sums to zero.
			hasValues = true;
		}
		else
		{
			// Unstacked series take the plain minimum and maximum. A null point counts as 0, while
			// a non-null empty point is ignored.
			boolean first = true;
			hasValues = false;
			for (int i = 0; i < seriesCollection.size(); i++)
			{
				List<DataPoint2> points = seriesCollection.get_Item(i).getPoints();
				for (int j = 0; j < points.size(); j++)
				{
					if (points.get_Item(j) == null || !points.get_Item(j).isEmpty())
					{
						double yValue;
						if (points.get_Item(j) == null)
						{
							yValue = 0.0;
						}
						else
						{
							yValue = points.get_Item(j).getYValue();
						}
						if (first)
						{
							min[0] = yValue;
							max[0] = yValue;
							first = false;
							hasValues = true;
						}
						else
						{
							if (yValue < min[0])
							{
								min[0] = yValue;
							}
							if (yValue > max[0])
							{
								max[0] = yValue;
							}
						}
					}
				}
			}
		}
		// Expand the range by the error bars of each series.
		for (int i = 0; i < seriesCollection.size(); i++)
		{
			List<DataPoint2> points = seriesCollection.get_Item(i).getPoints();
			ChartSeriesAdapter2 series = seriesCollection.get_Item(i);
			ChartSeries originalSeries = series.getSeries();
			IErrorBarsFormat errors = valuesAxis ? originalSeries.getErrorBarsYFormat() : originalSeries.getErrorBarsXFormat();
			if (errors != null && errors.isVisible())
			{
				double cur = 0.0;
				double prev = 0.0;
				for (int j = 0; j < points.size(); j++)
				{
					double yValue;
					if (points.get_Item(j) == null)
					{
						yValue = 0.0;
					}
					else
					{
						yValue = points.get_Item(j).getYValue();
					}
					if (j == 0)
					{
						cur = yValue;
						prev = cur;
					}
					else
					{
						if (cur < yValue)
						{
							cur = yValue;
						}
						prev = prev > yValue ? yValue : prev;
					}
					// Value type 4 is handled per series after the loop instead of per point. A
					// quarter of the series' value span becomes the amount, is stored as the
					// series bar width, and widens the allowed sides except on line charts; for
					// example, values 2..14 give 3.
					if (errors.getValueType() != 4)
					{
						expandRangeByErrorBars(min, max, errors, valuesAxis, yValue, series, j);
					}
				}
				if (errors.getValueType() == 4)
				{
					double errValue = (cur - prev) / 4.0;
					series.setBarWidth(errValue);
					if (!ChartTypeCharacterizer.isChartTypeLine(series0.getSeries().getType()))
					{
						if (max[0] + errValue > max[0] && (errors.getType() == 0 || errors.getType() == 2))
						{
							max[0] += errValue;
						}
						if (min[0] - errValue < min[0] && (errors.getType() == 0 || errors.getType() == 1))
						{
							min[0] -= errValue;
						}
					}
				}
			}
		}
		return hasValues;
	}

	/**
	 * Any two instances compare equal, since the class carries no fields.
	 */
	private boolean isEqualTo(AxisScaleCalculator other)
	{
		return true;
	}

	@Override
	public Object Clone()
	{
		// Clone, clone and deepCopy all return a new instance; copyTo has nothing to copy.
		return deepCopy();
	}

	@Override
	public void CloneTo(Object target)
	{
		copyTo((AxisScaleCalculator) target);
	}

	@Override
	public Object clone()
	{
		return deepCopy();
	}

	public AxisScaleCalculator deepCopy()
	{
		AxisScaleCalculator clone = new AxisScaleCalculator();
		copyTo(clone);
		return clone;
	}

	public void copyTo(AxisScaleCalculator target)
	{
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectComparer.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectComparer.referenceEquals(this, obj))
		{
			return true;
		}
		// Any non-null AxisScaleCalculator equals this one through isEqualTo; objects of other
		// types do not.
		if (!(obj instanceof AxisScaleCalculator))
		{
			return false;
		}
		return isEqualTo((AxisScaleCalculator) obj);
	}
}
