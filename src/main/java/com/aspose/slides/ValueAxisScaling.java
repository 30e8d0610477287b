/*
 * Derives a value axis's scale (the bounds scaleMin and scaleMax, the step majorUnit and a tick
 * mode) from the data extremes and the axis settings, then fills the tick list from that scale.
 * updateScaleRange runs first: it copies the axis's automatic-bound flags into minAuto and
 * maxAuto, takes computeScale when the major unit is automatic and computeBoundedScale otherwise,
 * then applies fixed units and a cap of 1000 steps. The sign-specific range methods may clear
 * minAuto or maxAuto, and selectScaleMode reads those flags to set tickMode, which computeTicks
 * later uses to pick one of three fillers. Each filler leaves tickItems ordered from highest value
 * to lowest, and getTickPositions and computeTicks rely on that order.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.CharConverter;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.IntConverter;
import com.aspose.slides.ms.System.MathUtils;

/**
 * Declares no fields: scaleMin, scaleMax, majorUnit, tickMode, minAuto, maxAuto, tickItems and
 * seriesList are inherited, and seriesList needs at least one series because several methods read
 * its first item.
 */
abstract class ValueAxisScaling  extends ValueAxisBase
{
	protected ValueAxisScaling(AxisLayout axis)
	{
		super(axis);
	}

	/**
	 * Runs only when the layout's major unit is automatic; it widens the bounds with
	 * computeNiceUnit, narrows them by the sign of the data, picks a tick mode and then refines
	 * the unit.
	 */
	private void computeScale()
	{
		// An automatic bound starts from the data extreme, otherwise from
		// getDataMinimum()/getDataMaximum(); a log scale always takes getDataMaximum() for the
		// top.
		double min = this.getLayout().getAxis().isAutomaticMinValue()
			? this.dataMin : this.getDataMinimum();
		double max = this.getLayout().getAxis().isAutomaticMaxValue() && !this.isLogScale()
			? this.dataMax : this.getDataMaximum();

		double[] _majorDoubleVar = new double[] {0.0};
		double[] dummy = new double[] {0.0};
		AxisScaleCalculator.computeNiceUnit(min, _majorDoubleVar, dummy, this.getLayout());
		double majorMinDouble = _majorDoubleVar[0];
		double minDouble = dummy[0];
		_majorDoubleVar = new double[] {0.0};
		dummy = new double[] {0.0};
		AxisScaleCalculator.computeNiceUnit(max, _majorDoubleVar, dummy, this.getLayout());
		double majorMaxDouble = _majorDoubleVar[0];
		double maxDouble = dummy[0];

		// The unit is the larger of the two nice units, made positive so that the later stepping
		// loops move in the right direction.
		this.majorUnit = MathUtils.max(majorMinDouble, majorMaxDouble);
		this.majorUnit = MathUtils.abs(this.majorUnit);

		// The second output of each computeNiceUnit call can only widen the range here, never
		// narrow it.
		this.scaleMin = MathUtils.min(min, minDouble);
		this.scaleMax = MathUtils.max(max, maxDouble);

		// Equal bounds skip this pass, and so does a range that starts at exactly 0 (it matches
		// none of the three tests), so those ranges keep the widened bounds from above.
		if (min != max)
		{
			if (min > 0.0 && max > 0.0)
			{
				this.scalePositiveRange();
			}
			else if (min < 0.0 && max < 0.0)
			{
				this.scaleNegativeRange();
			}
			else if (min < 0.0 && max >= 0.0)
			{
				this.scaleMixedSignRange();
			}
		}
		// Checked before selectScaleMode and again after adjustScaleBounds, because
		// adjustScaleBounds steps ticks up to these bounds and may then grow the unit.
		this.checkScaleFinite();
		this.selectScaleMode();
		this.adjustScaleBounds();
		this.checkScaleFinite();
	}

	/**
	 * A rounded bound, unit or span past the largest double (data of 1.7E308 round up to 2E308;
	 * 1.5E308 down to -6E307 spans 2.1E308) has no scale: the chart is given up as one whose data
	 * span overflows is (computeNiceStep): stepping the ticks up to such a bound would not end,
	 * and the span would double the unit to infinity (updateScaleRange).
	 */
	private void checkScaleFinite()
	{
		if (Double.isInfinite(this.scaleMax) || Double.isInfinite(this.scaleMin) || Double.isInfinite(this.majorUnit)
			|| Double.isInfinite(this.scaleMax - this.scaleMin))
		{
			throw new com.aspose.slides.exceptions.OverflowException();
		}
	}

	/**
	 * Steps ticks toward the automatic bounds only to measure the span they would cover; that span
	 * then decides whether the unit grows or shrinks by one step. The bounds are written back only
	 * in the stacked case below.
	 */
	private void adjustScaleBounds()
	{
		double newScaleMaximumDouble = this.scaleMax;

		double newScaleMinimumDouble = this.scaleMin;
		int majorDecimals = DoubleMath.decimalDigits(this.majorUnit);
		double tickValue;

		switch (this.tickMode)
		{
			case 0:
				if (this.getLayout().getAxis().isAutomaticMinValue())
				{
					tickValue = this.scaleMax;
					// The loop walks down from scaleMax and stops one unit past scaleMin, so the
					// last bound kept is the first tick at or below it: scaleMax 100, scaleMin 23
					// and unit 20 end at 20.
					while (tickValue >= this.scaleMin || this.scaleMin - tickValue < this.majorUnit)
					{
						newScaleMinimumDouble = MathUtils.round(tickValue, majorDecimals);
						tickValue = DoubleMath.subtract(newScaleMinimumDouble, this.majorUnit);
					}

					// The bound moves one more unit down only when it is not zero, the data
					// minimum lies within a unit of it and the ratio test passes.
					if ((!(DoubleMath.subtract(this.dataMin, newScaleMinimumDouble) > this.majorUnit) || newScaleMinimumDouble == 0.0) && ((this.dataMin - this.scaleMin) / (newScaleMinimumDouble - this.scaleMax) > 0.9523809523809523) && newScaleMinimumDouble != 0.0)
					{
						newScaleMinimumDouble = MathUtils.round(newScaleMinimumDouble - this.majorUnit, majorDecimals);
					}
				}
				else
				{
					newScaleMinimumDouble = this.getDataMinimum();
				}
				break;
			case 1:
				if (this.getLayout().getAxis().isAutomaticMaxValue())
				{
					// Shrinks the unit while it leaves fewer than 10 steps (20 on a log scale),
					// then takes back the last unit that still did: dataMax 100, scaleMin 0 and
					// unit 20 give 6 steps, shrinking to 10 gives 11, so the unit stays 20.
					double dValue = MathUtils.round(this.scaleMin, majorDecimals);
					double prevUnit = this.majorUnit;
					int count = this.isLogScale() ? 20 : 10;
					while ((this.dataMax - this.scaleMin + this.majorUnit) / this.majorUnit < count)
					{
						prevUnit = this.majorUnit;
						this.decreaseMajorUnit();
					}

					this.majorUnit = prevUnit;
					// The ticks below are rounded to the refined unit's decimal digits: rounded to
					// the first unit's (10 refined to 0.2 rounds 50.2 back to 50), they stood still.
					majorDecimals = DoubleMath.decimalDigits(this.majorUnit);
					double dCount = this.dataMax;
					// The upward stepping stops below dataMax plus one unit (twice dataMax on a
					// log scale): scaleMin 0, unit 20 and dataMax 90 give a bound of 100.
					dCount = this.isLogScale() ? dCount * 2.0 : dCount + this.majorUnit;

					while (dValue < dCount)
					{
						newScaleMaximumDouble = MathUtils.round(dValue, majorDecimals);
						dValue = DoubleMath.add(newScaleMaximumDouble, this.majorUnit);
					}

					if ((!(DoubleMath.subtract(newScaleMaximumDouble, this.dataMax) > this.majorUnit) || newScaleMaximumDouble == 0.0) && ((this.dataMax - this.scaleMin) / (newScaleMaximumDouble - this.scaleMin) > 0.9523809523809523) && newScaleMaximumDouble != 0.0)
					{
						newScaleMaximumDouble = MathUtils.round(newScaleMaximumDouble + this.majorUnit, majorDecimals);
					}
				}
				else
				{
					newScaleMaximumDouble = this.getDataMaximum();
				}
				break;
			case 2:
				if (this.getLayout().getAxis().isAutomaticMinValue())
				{
					// Mode 2 counts both bounds outward from zero, so every tick is a whole
					// multiple of the unit.
					tickValue = 0.0;
					while (tickValue >= this.scaleMin || this.scaleMin - tickValue < this.majorUnit)
					{
						newScaleMinimumDouble = MathUtils.round(tickValue, majorDecimals);
						tickValue = DoubleMath.subtract(newScaleMinimumDouble, this.majorUnit);
					}

					if ((!(DoubleMath.subtract(this.dataMin, newScaleMinimumDouble) > this.majorUnit) || newScaleMinimumDouble == 0.0) && ((this.dataMin - this.scaleMin) / (newScaleMinimumDouble - this.scaleMax) > 0.9523809523809523) && newScaleMinimumDouble != 0.0)
					{
						newScaleMinimumDouble = MathUtils.round(newScaleMinimumDouble - this.majorUnit, majorDecimals);
					}
				}
				else
				{
					newScaleMinimumDouble = this.getDataMinimum();
				}
				if (this.getLayout().getAxis().isAutomaticMaxValue())
				{
					tickValue = 0.0;
					// Stops at the first tick at or past scaleMax plus a unit, keeping the tick
					// just before it: scaleMax 85 and unit 20 keep 100.
					while (tickValue <= this.scaleMax || tickValue < this.scaleMax + this.majorUnit)
					{
						newScaleMaximumDouble = MathUtils.round(tickValue, majorDecimals);
						tickValue = DoubleMath.add(newScaleMaximumDouble, this.majorUnit);
					}

					if ((!(DoubleMath.subtract(newScaleMaximumDouble, this.dataMax) > this.majorUnit) || newScaleMaximumDouble == 0.0) && (this.dataMax - this.scaleMin) / (newScaleMaximumDouble - this.scaleMin) > 0.9523809523809523 && newScaleMaximumDouble != 0.0)
					{
						newScaleMaximumDouble = MathUtils.round(newScaleMaximumDouble + this.majorUnit, majorDecimals);
					}
				}
				else
				{
					newScaleMaximumDouble = this.getDataMaximum();
				}
				break;
		}

		// Stacked data that tops out at exactly 1, or bottoms out at -1, takes that value as both
		// the scale bound and the stepped bound.
		if (ChartTypeCharacterizer.isStacked(this.getLayout().getChartContext().getChart().getType()) || ChartTypeCharacterizer.isStacked(this.seriesList.get_Item(0).getSeries().getType()))
		{
			if (this.dataMax == 1.0 && this.getLayout().getAxis().isAutomaticMaxValue())
			{
				newScaleMaximumDouble = this.scaleMax = 1.0;
			}
			if (this.dataMin == -1.0 && this.getLayout().getAxis().isAutomaticMinValue())
			{
				newScaleMinimumDouble = this.scaleMin = -1.0;
			}
		}

		double prevMajorUnit = this.majorUnit;
		double maxUnits = newScaleMaximumDouble - newScaleMinimumDouble;
		// A span of more than 11 units (21 on a log scale) grows the unit one step. Otherwise the
		// unit shrinks one step and reverts if the smaller unit leaves more than 10 units: a span
		// of 100 with unit 20 shrinks to 10 and keeps it, while unit 10 shrinks to 5 and reverts
		// to 10.
		if (maxUnits / this.majorUnit > (this.isLogScale() ? 21 : 11))
		{
			this.increaseMajorUnit();
		}
		else
		{
			this.decreaseMajorUnit();
			if (maxUnits > (this.majorUnit * 10.0))
			{
				this.majorUnit = prevMajorUnit;
			}
		}
	}

	// Tick modes: 0 builds ticks down from the maximum, 1 up from the minimum, 2 outward from zero.
	private void selectScaleMode()
	{
		// Both bounds still automatic: mode 2, unless the data starts at zero or is one positive
		// value (mode 1 from 0) or ends at zero or is one negative value (mode 0 down from 0).
		// All-zero data passes both tests, so the second one wins.
		if (this.minAuto && this.maxAuto)
		{
			this.tickMode = 2;
			if (this.dataMin == 0.0 || (this.dataMax == this.dataMin && this.dataMax > 0.0))
			{
				this.tickMode = 1;
				this.scaleMin = 0.0;
			}
			if (this.dataMax == 0.0 || (this.dataMax == this.dataMin && this.dataMax < 0.0))
			{
				this.tickMode = 0;
				this.scaleMax = 0.0;
			}
		}
		else if (this.minAuto && !this.maxAuto)
		{
			// Besides a truly fixed maximum, this branch also runs when scaleNegativeRange or
			// calculateNegativeTicks cleared maxAuto, and it replaces the scaleMax they set with
			// getDataMaximum().
			this.tickMode = 0;
			this.scaleMax = this.getDataMaximum();
			// A positive minimum well below the top starts the scale at zero: a minimum of 50
			// against a top of 100 gives a ratio of 0.5 and a scaleMin of 0.
			if (this.dataMin > 0.0 && (this.dataMin / this.scaleMax) < 0.83333331346511841)
			{
				this.scaleMin = 0.0;
			}
		}
		else if (!this.minAuto && this.maxAuto)
		{
			this.tickMode = 1;
			// A minimum the range methods cleared keeps the scaleMin they set.
			if (!this.getLayout().getAxis().isAutomaticMinValue())
			{
				this.scaleMin = this.getDataMinimum();
			}
		}
		else
		{
			// Both bounds fixed: ticks start at the minimum, and an automatic major unit is
			// recomputed from the fixed span.
			this.tickMode = 1;
			this.scaleMin = this.getDataMinimum();
			this.scaleMax = this.getDataMaximum();
			// A fixed maximum at or below the fixed minimum leaves no span (a unit of 0): the
			// maximum is the minimum plus 1, as AxisGroupSync has it for one bound.
			if (this.scaleMax <= this.scaleMin)
			{
				this.scaleMax = this.scaleMin + 1.0;
			}
			if (this.getLayout().getAxis().isAutomaticMajorUnit())
			{
				double dummy = DoubleMath.subtract(this.scaleMax, this.scaleMin);

				double[] _majorDoubleVar = new double[] {0.0};
				double[] dummy2 = new double[] {0.0};
				AxisScaleCalculator.computeNiceUnit(dummy, _majorDoubleVar, dummy2, this.getLayout());
				double majorDouble = _majorDoubleVar[0];

				this.majorUnit = majorDouble;
			}
		}
	}

	/**
	 * Both data extremes are positive. Data at least five times its own span away from zero keeps
	 * the axis off zero; otherwise the scale starts at 0.
	 */
	private void scalePositiveRange()
	{
		double baseDouble;
		double minimumDouble;

		baseDouble = DoubleMath.subtract(this.dataMax, this.dataMin);
		double[] _majorDoubleVar = new double[] {0.0};
		double[] minorDouble = new double[] {0.0};
		AxisScaleCalculator.computeNiceUnit(baseDouble, _majorDoubleVar, minorDouble, this.getLayout());
		double majorDouble = _majorDoubleVar[0];
		double minDouble = minorDouble[0];
		// With dataMin 100, dataMax 110 and a nice unit of 2, the ratio is 10, and 10/2 = 5 steps
		// grow the unit to 5. The count is then floor(190/10) = 19, so scaleMin becomes 95.
		if ((this.dataMin / baseDouble) >= 5.0)
		{
			this.scaleMax = this.dataMin + minDouble;
			this.majorUnit = MathUtils.abs(majorDouble);
			if ((baseDouble / this.majorUnit) >= 5.0)
			{
				this.increaseMajorUnit();
			}

			int majorDecimals = DoubleMath.decimalDigits(this.majorUnit);
			minimumDouble = MathUtils.round(this.dataMin * 3.0 - this.dataMax, 10);
			baseDouble = this.majorUnit * 2.0;
			minimumDouble = MathUtils.floor(minimumDouble / baseDouble);

			// Clearing minAuto makes selectScaleMode treat the computed minimum as fixed, so it
			// keeps the scaleMin set here.
			if (this.minAuto && this.maxAuto)
			{
				this.minAuto = false;
				// Series placed by X values start exactly one unit below the smallest data value
				// instead of on a multiple of the unit.
				if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(this.seriesList.get_Item(0).getSeries().getType()))
				{
					minimumDouble = this.dataMin;
					minimumDouble = minimumDouble - this.majorUnit;
				}
				else
				{
					minimumDouble = MathUtils.round(minimumDouble * this.majorUnit, majorDecimals);
					// A candidate more than four units below dataMin is lowered by yet another
					// unit, as the code tests.
					if ((this.dataMin - minimumDouble) / baseDouble > 2.0)
					{
						minimumDouble = minimumDouble - this.majorUnit;
					}
				}
				this.scaleMin = minimumDouble;
			}
		}
		else
		{
			if (this.minAuto && this.maxAuto)
			{
				this.minAuto = false;
			}
			this.scaleMin = 0.0;
		}
	}

	/**
	 * Both extremes are negative; baseDouble is negative here, so dataMin/baseDouble is positive
	 * and measures how far the data sits from zero in spans.
	 */
	private void scaleNegativeRange()
	{
		double minimumDouble = 0.0;

		double baseDouble = this.dataMin - this.dataMax;
		double[] _majorDoubleVar = new double[] {0.0};
		double[] minorDouble = new double[] {0.0};
		AxisScaleCalculator.computeNiceUnit(baseDouble, _majorDoubleVar, minorDouble, this.getLayout());
		double majorDouble = _majorDoubleVar[0];
		double minDouble = minorDouble[0];
		if (this.dataMin / baseDouble >= 5.0)
		{
			this.scaleMax = this.dataMax - minDouble / 2.0;
			this.scaleMin = this.dataMax + minDouble;
			this.majorUnit = MathUtils.abs(majorDouble);

			if (((this.dataMax - this.dataMin) / this.majorUnit) >= 8.0)
			{
				this.increaseMajorUnit();
			}

			int majorDecimals = DoubleMath.decimalDigits(this.majorUnit);

			// Steps down from 0 to the first multiple of the unit that lies three units above
			// dataMax: with dataMax -100 and unit 5, it stops at -85.
			while (minimumDouble - this.majorUnit * 3.0 > this.dataMax)
			{
				minimumDouble = MathUtils.round(minimumDouble, majorDecimals) - this.majorUnit;
			}

			if (this.minAuto && this.maxAuto)
			{
				this.maxAuto = false;
			}
			else
			{
				// With a bound already fixed, the scaleMax set above from the nice unit stays.
				return;
			}
		}
		else
		{
			if (this.minAuto && this.maxAuto)
			{
				this.maxAuto = false;
			}
		}
		this.scaleMax = minimumDouble;
	}

	/**
	 * Data crossing zero keeps the bounds from computeScale and only picks a unit, growing it once
	 * if the span holds more than 9 units: a span of 100 with unit 10 grows it to 20.
	 */
	private void scaleMixedSignRange()
	{
		double baseDouble;
		baseDouble = this.dataMax - this.dataMin;

		double[] _majorDoubleVar = new double[] {0.0};
		double[] minorDouble = new double[] {0.0};
		AxisScaleCalculator.computeNiceUnit(baseDouble, _majorDoubleVar, minorDouble, this.getLayout());
		double majorDouble = _majorDoubleVar[0];
		double minDouble = minorDouble[0];
		this.majorUnit = MathUtils.abs(majorDouble);

		if ((baseDouble / this.majorUnit) > 9.0)
		{
			this.increaseMajorUnit();
		}
	}

	/**
	 * Steps the unit up the 1-2-5 series by its leading digit: 1 and 5 double (1 to 2, 5 to 10),
	 * any other digit is multiplied by 2.5 (2 to 5). The sign of the incoming unit is restored at
	 * the end.
	 */
	private void increaseMajorUnit()
	{
		// The culture's decimal separator is skipped when scanning a unit below 1 for its first
		// significant digit.
		char nf = Convert.toChar(StringUtils.getCurrentCulture().getDecimalSeparator());
		boolean negative = !(this.majorUnit < 0.0);
		int power = 1;

		this.majorUnit = MathUtils.abs(this.majorUnit);
		// A unit of exactly 1 matches neither branch and keeps power 1, so it doubles.
		if (this.majorUnit > 1.0)
		{
			power = IntConverter.parse(CharConverter.toString(FloatingPointChecks.toString(this.majorUnit).charAt(0)));
		}
		else if (this.majorUnit == 0.0)
		{
			this.majorUnit = 0.0;
			power = 1;
		}
		if (this.majorUnit < 1.0)
		{
			String s = FloatingPointChecks.toString(this.majorUnit);
			for (int i = 0; i < s.length(); i++)
			{
				if (s.charAt(i) != '0' && s.charAt(i) != nf)
				{
					power = IntConverter.parse(CharConverter.toString(s.charAt(i)));
					break;
				}
			}
		}

		if (power == 1 || power == 5)
		{
			this.majorUnit = this.majorUnit * 2.0;
		}
		else
		{
			this.majorUnit = this.majorUnit * 5.0 / 2.0;
		}
		if (!negative)
		{
			this.majorUnit = -this.majorUnit;
		}
	}

	/**
	 * Steps the unit down the same series: leading digits 1 and 2 halve (2 to 1, 10 to 5), others
	 * are multiplied by 0.4 (5 to 2). A zero unit returns at once, unchanged.
	 */
	private void decreaseMajorUnit()
	{
		char nf = Convert.toChar(StringUtils.getCurrentCulture().getDecimalSeparator());
		boolean negative = !(this.majorUnit < 0.0);
		int power = 1;
		this.majorUnit = MathUtils.abs(this.majorUnit);
		if (this.majorUnit > 1.0)
		{
			power = IntConverter.parse(CharConverter.toString(FloatingPointChecks.toString(this.majorUnit).charAt(0)));
		}
		else if (this.majorUnit == 0.0)
		{
			this.majorUnit = 0.0;
			return;
		}
		if (this.majorUnit < 1.0)
		{
			String s = FloatingPointChecks.toString(this.majorUnit);
			for (int i = 0; i < s.length(); i++)
			{
				if (s.charAt(i) != '0' && s.charAt(i) != nf)
				{
					power = IntConverter.parse(CharConverter.toString(s.charAt(i)));
					break;
				}
			}
		}
		if (power == 1 || power == 2)
		{
			this.majorUnit = this.majorUnit / 2.0;
		}
		else
		{
			this.majorUnit = this.majorUnit * 2.0 / 5.0;
		}
		if (!negative)
		{
			this.majorUnit = -this.majorUnit;
		}
	}

	/**
	 * Used when the layout's major unit is fixed. Positive ranges here include a minimum of
	 * exactly 0, unlike computeScale, and mixed-sign data goes straight to selectScaleMode.
	 */
	private void computeBoundedScale()
	{
		if (this.dataMin != this.dataMax)
		{
			if (this.dataMin >= 0 && this.dataMax >= 0)
			{
				this.calculatePositiveTicks();
			}
			else if (this.dataMin < 0 && this.dataMax < 0)
			{
				this.calculateNegativeTicks();
			}
		}
		this.selectScaleMode();
	}

	/**
	 * Mode 2 fills ascending ticks from 0 up to the last one below scaleMax plus a unit, reverses
	 * them, then appends descending ticks below zero, so the list ends ordered from highest to
	 * lowest.
	 */
	private void fillTickValues()
	{
		int majorDecimals = DoubleMath.decimalDigits(this.majorUnit);

		double tickValue = 0.0;
		while (tickValue <= this.scaleMax || DoubleMath.subtract(tickValue, this.scaleMax) < this.majorUnit)
		{
			tickValue = MathUtils.round(tickValue, majorDecimals);
			// With a fixed maximum, a tick past it is clamped: scaleMax 85 and unit 20 turn the
			// tick 100 into 85.
			this.addTickValue((!this.getLayout().getAxis().isAutomaticMaxValue() && tickValue > this.scaleMax) ? this.scaleMax : tickValue);
			tickValue = DoubleMath.add(tickValue, this.majorUnit);
		}

		if (this.getLayout().getAxis().isAutomaticMaxValue() && !this.isLogScale())
		{
			// This sentinel is used only when no tick was added (all data below zero); it lies below
			// any value (data of -1E30 too), so no tick is removed or added.
			double maxValue = -Double.MAX_VALUE;
			if (this.tickItems.size() > 0)
			{
				maxValue = TypeChecker.unbox(this.tickItems.get_Item(this.tickItems.size() - 1).getValue(), double.class).doubleValue();
			}
			// An automatic top tick more than a unit above the data is dropped when the data fills
			// at most the ratio of the span below the tick one unit lower; a top tick within a
			// unit gets one more tick above it when the ratio passes.
			if (maxValue - this.dataMax > this.majorUnit)
			{
				maxValue = maxValue - this.majorUnit;
				if ((this.dataMax - this.dataMin) / (maxValue - this.dataMin) <= 0.9523809523809523)
				{
					this.removeTickValue(this.tickItems.get_Item(this.tickItems.size() - 1));
				}
			}
			else if ((this.dataMax - this.dataMin) / (maxValue - this.dataMin) > 0.9523809523809523)
			{
				maxValue = maxValue + this.majorUnit;
				this.addTickValue(MathUtils.round(maxValue, majorDecimals));
			}
		}

		tickValue = 0.0;
		this.tickItems.reverse();
		while (tickValue - this.majorUnit >= this.scaleMin || (DoubleMath.subtract(this.scaleMin, tickValue - this.majorUnit) < this.majorUnit))
		{
			tickValue = MathUtils.round(DoubleMath.subtract(tickValue, this.majorUnit), majorDecimals);
			this.addTickValue((!this.getLayout().getAxis().isAutomaticMinValue() && tickValue < this.scaleMin) ? this.scaleMin : tickValue);
		}

		// The lowest tick is the last item after the reverse, so the same trim or extend runs
		// mirrored at the bottom.
		if (this.getLayout().getAxis().isAutomaticMinValue())
		{
			double minValue = 2147483647;
			if (this.tickItems.size() > 0)
			{
				minValue = TypeChecker.unbox(this.tickItems.get_Item(this.tickItems.size() - 1).getValue(), double.class).doubleValue();
			}
			if (this.dataMin - minValue > this.majorUnit)
			{
				minValue = minValue + this.majorUnit;
				if ((this.dataMin - this.dataMax) / (minValue - this.dataMax) <= 0.9523809523809523)
				{
					this.removeTickValue(this.tickItems.get_Item(this.tickItems.size() - 1));
				}
			}
			else if ((this.dataMin - this.dataMax) / (minValue - this.dataMax) > 0.9523809523809523)
			{
				minValue = minValue - this.majorUnit;
				this.addTickValue(MathUtils.round(minValue, majorDecimals));
			}
		}
	}

	/**
	 * Mode 1 fills ascending ticks from scaleMin and reverses them at the end, after the top has
	 * been trimmed or extended.
	 */
	private void fillAutoTickValues()
	{
		double tickValue = this.scaleMin;
		int majorDecimals = DoubleMath.decimalDigits(this.majorUnit);

		while (tickValue <= this.scaleMax || tickValue < this.scaleMax + this.majorUnit)
		{
			tickValue = MathUtils.round(tickValue, majorDecimals);
			this.addTickValue((!this.getLayout().getAxis().isAutomaticMaxValue() && tickValue > this.scaleMax) ? this.scaleMax : tickValue);
			// Summed in decimal: past 1E16 the rounding above keeps the binary error (5E29 three
			// times gave 1.5000000000000002E30).
			tickValue = DoubleMath.add(tickValue, this.majorUnit);
		}
		if (this.isLogScale())
		{
			// On a log scale, ticks above twice dataMax are dropped from the top; a zero tick
			// stops the loop.
			while (TypeChecker.unbox(this.tickItems.get_Item(this.tickItems.size() - 1).getValue(), double.class).doubleValue() != 0.0
				&& TypeChecker.unbox(this.tickItems.get_Item(this.tickItems.size() - 1).getValue(), double.class).doubleValue() > this.dataMax * 2.0)
			{
				this.removeTickValue(this.tickItems.get_Item(this.tickItems.size() - 1));
			}
		}
		else
		{
			if (this.getLayout().getAxis().isAutomaticMaxValue())
			{
				double maxValue = -2147483648;
				if (this.tickItems.size() > 0)
				{
					maxValue = TypeChecker.unbox(this.tickItems.get_Item(this.tickItems.size() - 1).getValue(), double.class).doubleValue();
				}
				// Steps the top down one unit at a time, removing the top tick while the data
				// fills at most the ratio of the span below the next tick down; a zero top tick is
				// never removed.
				if (DoubleMath.subtract(maxValue, this.dataMax) > this.majorUnit && maxValue != 0.0)
				{
					while (DoubleMath.subtract(maxValue, this.dataMax) > this.majorUnit && maxValue != 0.0
						&& (this.dataMax - this.scaleMin) / (maxValue - this.scaleMin) <= 0.9523809523809523)
					{
						maxValue = maxValue - this.majorUnit;
						if ((this.dataMax - this.scaleMin) / (maxValue - this.scaleMin) <= 0.9523809523809523)
						{
							this.removeTickValue(this.tickItems.get_Item(this.tickItems.size() - 1));
						}
					}
				}
				else
				{
					if ((this.dataMax - this.scaleMin) / (maxValue - this.scaleMin) > 0.9523809523809523 && maxValue != 0.0)
					{
						maxValue = maxValue + this.majorUnit;
						this.addTickValue(MathUtils.round(maxValue, majorDecimals));
					}
				}
			}
		}

		this.tickItems.reverse();
	}

	/**
	 * Fixed-unit case with all data negative: data far from zero (dataMax at least five spans
	 * away) puts scaleMax one axis unit above the first nice multiple at or below dataMax (dataMax
	 * -103, nice unit 5 and axis unit 10 give -95); otherwise scaleMax is 0.
	 */
	private void calculateNegativeTicks()
	{
		double minimumDouble = 0.0;
		double baseDouble = this.dataMin - this.dataMax;
		this.majorUnit = this.getLayout().getAxis().getMajorUnit();

		double[] _majorDoubleVar = new double[] {0.0};
		double[] minorDouble = new double[] {0.0};
		AxisScaleCalculator.computeNiceUnit(baseDouble, _majorDoubleVar, minorDouble, this.getLayout());
		double majorDouble = _majorDoubleVar[0];
		double minDouble = minorDouble[0];
		if (this.dataMax / baseDouble >= 5)
		{
			this.scaleMax = this.dataMax;
			this.scaleMin = this.dataMax + minDouble;
			double tickDouble = MathUtils.abs(majorDouble);
			int majorDecimals = DoubleMath.decimalDigits(tickDouble);
			while (minimumDouble > this.scaleMax)
			{
				minimumDouble = MathUtils.round(minimumDouble, majorDecimals) - tickDouble;
			}
			if (this.minAuto && this.maxAuto)
			{
				this.scaleMax = minimumDouble + this.majorUnit;
				this.maxAuto = false;
			}
		}
		else
		{
			if (this.minAuto && this.maxAuto)
			{
				this.maxAuto = false;
			}
			this.scaleMax = 0.0;
		}
	}

	/**
	 * Mirror of calculateNegativeTicks for non-negative data; the span comes from the current
	 * scaleMin and scaleMax, not from the data. dataMin 103, nice unit 5 and axis unit 10 give a
	 * scaleMin of 95.
	 */
	private void calculatePositiveTicks()
	{
		double minimumDouble = 0.0;
		double baseDouble = this.scaleMax - this.scaleMin;
		this.majorUnit = this.getLayout().getAxis().getMajorUnit();

		double[] _majorDoubleVar = new double[] {0.0};
		double[] minorDouble = new double[] {0.0};
		AxisScaleCalculator.computeNiceUnit(baseDouble, _majorDoubleVar, minorDouble, this.getLayout());
		double majorDouble = _majorDoubleVar[0];
		double minDouble = minorDouble[0];

		if (this.dataMin / baseDouble >= 5)
		{
			this.scaleMin = this.dataMin;
			this.scaleMax = this.dataMin + minDouble;
			double tickDouble = MathUtils.abs(majorDouble);
			int majorDecimals = DoubleMath.decimalDigits(tickDouble);
			while (minimumDouble < this.scaleMin)
			{
				minimumDouble = MathUtils.round(minimumDouble, majorDecimals) + tickDouble;
			}
			if (this.minAuto && this.maxAuto)
			{
				this.scaleMin = minimumDouble - this.majorUnit;
				this.minAuto = false;
			}
		}
		else
		{
			if (this.minAuto && this.maxAuto)
			{
				this.minAuto = false;
			}
			this.scaleMin = 0.0;
		}
	}

	/**
	 * Mode 0 steps down from scaleMax in decimal arithmetic (DoubleMath) so repeated subtraction
	 * does not drift; a Decimal would overflow past 7.9E28 (data of -1E30). A fixed minimum clamps
	 * the last tick.
	 */
	private void fillTickValuesByStep()
	{
		double currentValue = this.scaleMax;
		int majorDecimals = DoubleMath.decimalDigits(this.majorUnit);

		while (currentValue >= this.scaleMin || DoubleMath.subtract(this.scaleMin, currentValue) < this.majorUnit)
		{
			double tickValueDouble = MathUtils.round(currentValue, majorDecimals);
			if (!this.getLayout().getAxis().isAutomaticMinValue() && tickValueDouble < this.scaleMin)
			{
				tickValueDouble = this.scaleMin;
			}
			this.addTickValue(tickValueDouble);
			currentValue = DoubleMath.subtract(currentValue, this.majorUnit);
		}

		// The trim or extend at the bottom uses the ratio against scaleMax, and a zero bottom tick
		// is left alone.
		if (this.getLayout().getAxis().isAutomaticMinValue())
		{
			double minValue = 2147483647;
			if (this.tickItems.size() > 0)
			{
				minValue = TypeChecker.unbox(this.tickItems.get_Item(this.tickItems.size() - 1).getValue(), double.class).doubleValue();
			}
			if (this.dataMin - minValue > this.majorUnit && minValue != 0.0)
			{
				minValue = minValue + this.majorUnit;
				if ((this.dataMin - this.scaleMax) / (minValue - this.scaleMax) <= 0.9523809523809523)
				{
					this.removeTickValue(this.tickItems.get_Item(this.tickItems.size() - 1));
				}
			}
			else if ((this.dataMin - this.scaleMax) / (minValue - this.scaleMax) > 0.9523809523809523 && minValue != 0.0)
			{
				minValue = minValue - this.majorUnit;
				this.addTickValue(MathUtils.round(minValue, majorDecimals));
			}
		}
	}

	@Override
	public List<Float> getTickPositions()
	{
		List<Float> retList = new List<Float>();
		// Ticks are stored from highest to lowest, so walking the list backwards yields the
		// visible positions in ascending value order.
		for (int i = this.tickItems.size() - 1; i >= 0; i--)
		{
			if (this.tickItems.get_Item(i).isVisible())
			{
				retList.addItem(this.toScaledFloat(TypeChecker.unbox(this.tickItems.get_Item(i).getValue(), double.class).doubleValue()));
			}
		}
		return retList;
	}

	@Override
	public List<Float> getLabelValues()
	{
		List<Float> retList = new List<Float>();
		float length = this.getLength();
		// A radar whose labels leave its circle no room has a value axis of no length, and no
		// minor positions along it.
		if (length == 0)
		{
			return retList;
		}
		// This is the step in drawing units: the minor unit over the axis span, times the length.
		// A minor unit of 5, a span of 100 and a length of 200 give a step of 10 and 21 positions.
		// An automatic minor unit (the layout's stays 0) is a fifth of the major unit, as
		// AxisScaleCalculator sets it.
		float step = (float)((((this.getLayout().isAutoMinorUnit() ? this.majorUnit / 5.0 : this.getLayout().getMinorUnit())
			/(this.getAxisMaximum() - this.getAxisMinimum())))*length);

		if (step == 0.0f)
		{
			throw new PptxException("MinorTickMarkElement step can't be equal 0");
		}

		float currentPosition;

		// Reversed plot order walks forward from 0; otherwise the walk starts at the far end and
		// moves back. The do-while always adds the start, so the list holds at least one position.
		if (this.getLayout().getAxis().isPlotOrderReversed())
		{
			currentPosition = 0.0f;
		}
		else
		{
			step = -step;
			currentPosition = length;
		}

		do
		{
			retList.addItem(currentPosition);
			currentPosition += step;
		}
		while (currentPosition >= 0 && currentPosition <= length);

		return retList;
	}


	@Override
	protected void computeTicks()
	{
		// The tick list is rebuilt from scratch each time and depends on tickMode having been set
		// by updateScaleRange.
		this.tickItems.clear();
		this.resetTicks();

		switch (this.tickMode)
		{
			case 0:
				this.fillTickValuesByStep();
				break;
			case 1:
				this.fillAutoTickValues();
				break;
			case 2:
				this.fillTickValues();
				break;
		}

		// The first item is the highest tick, so a stacked chart drops it when it lies above
		// scaleMax; this needs at least one tick.
		if (ChartTypeCharacterizer.isStacked(this.getLayout().getChartContext().getChart().getType()) || ChartTypeCharacterizer.isStacked(this.seriesList.get_Item(0).getSeries().getType()))
		{
			if (TypeChecker.unbox(this.tickItems.get_Item(0).getValue(), double.class).doubleValue() > this.scaleMax)
			{
				this.removeTickValue(this.tickItems.get_Item(0));
			}
		}
	}

	@Override
	public float getOffsetPosition()
	{
		return this.toScaledFloat(this.getCrossValue());
	}

	@Override
	protected void updateScaleRange()
	{
		// The flags are copied each time because the range methods clear them while they work.
		this.minAuto = this.getLayout().getAxis().isAutomaticMinValue();
		this.maxAuto = this.getLayout().getAxis().isAutomaticMaxValue();

		if (this.getLayout().isAutoMajorUnit())
		{
			this.computeScale();
		}
		else
		{
			this.computeBoundedScale();
		}
		// A fixed minor unit larger than the computed major unit raises the major unit to match; a
		// fixed major unit then overrides both.
		if (!this.getLayout().isAutoMinorUnit() && this.majorUnit < this.getLayout().getMinorUnit())
		{
			this.majorUnit = this.getLayout().getMinorUnit();
		}

		if (!this.getLayout().getAxis().isAutomaticMajorUnit())
		{
			this.majorUnit = this.getLayout().getAxis().getMajorUnit();
		}

		// Doubling caps the count at 1000 steps: a span of 5000 with unit 1 doubles to 8, which
		// leaves 625 steps.
		while ((this.scaleMax - this.scaleMin) / this.majorUnit > 1000.0)
		{
			this.majorUnit = this.majorUnit * 2.0;
		}
	}

	@Override
	public double getCrossValue()
	{
		double axisMin = this.scaleMin;
		double axisMax = this.scaleMax;

		// A cross type of 1 puts the crossing at the top; any value is clamped to the scale, so a
		// crossing at 150 on a 0..100 scale lands at 100.
		double ret = this.getLayout().getAxis().getCrossAt();

		if (this.getLayout().getAxis().getCrossType() == 1)
		{
			ret = axisMax;
		}

		if (ret > axisMax)
		{
			ret = axisMax;
		}

		if (ret < axisMin)
		{
			ret = axisMin;
		}

		// Series of type 78 or 79 always cross at the minimum.
		if (this.seriesList.get_Item(0).getSeries().getType() == 78 || this.seriesList.get_Item(0).getSeries().getType() == 79)
		{
			ret = axisMin;
		}

		return ret;
	}

	/**
	 * Hides each tick whose gap to a neighbour differs from majorUnit by more than one millionth
	 * of the unit. Items 0 and 1 are compared with the next item, all later ones with the previous
	 * one, and a lone first tick is always kept. For ticks 100, 80, 60 and 50 with unit 20, only
	 * 50 is hidden.
	 */
	protected final void removeRedundantTicks()
	{
		int prevIndex;
		for (int i = 0; i < this.tickItems.size(); i++)
		{
			prevIndex = i - 1;
			if (prevIndex > 0)
			{
				if (!(MathUtils.abs(DoubleMath.subtract(this.majorUnit, MathUtils.abs(DoubleMath.subtract(TypeChecker.unbox(this.tickItems.get_Item(i).getValue(), double.class).doubleValue(),
					TypeChecker.unbox(this.tickItems.get_Item(prevIndex).getValue(), double.class).doubleValue())))) / this.majorUnit > 0.000001))
				{
					continue;
				}
			}
			else
			{
				if (i + 1 >= this.tickItems.size() || !(MathUtils.abs(DoubleMath.subtract(this.majorUnit, MathUtils.abs(DoubleMath.subtract(TypeChecker.unbox(this.tickItems.get_Item(i).getValue(), double.class).doubleValue(),
					TypeChecker.unbox(this.tickItems.get_Item(i + 1).getValue(), double.class).doubleValue())))) / this.majorUnit > 0.000001))
				{
					continue;
				}
			}
			this.tickItems.get_Item(i).setVisible(false);
		}
	}
}
