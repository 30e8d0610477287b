/*
 * Lays out a date axis. It chooses major and minor units and their scales (days, months or years,
 * held as 0, 1 and 2) from the span of the data, and it sets the axis bounds from the categories'
 * dates. It creates one date label per major step and turns date spans into positions along the
 * axis. The methods share the units held by getAxis() and the inherited labels list: layoutTicks
 * refills that list, and the measuring and position methods read it. updateAxisBounds sets the
 * min, max and base unit that the unit choosers and layoutTicks step through with
 * DateAxisHelper.addUnits. applyScaleSettings copies the chosen units back onto the chart axis.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.diagnostics.ExceptionHelper;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.globalization.Cultures;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.DoubleExtensions;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

/**
 * Abstract: a subclass supplies offsetLayout, and measureLabels treats ValueAxisLayout2 instances
 * differently from other subclasses.
 */
abstract class AxisTickLayout extends AxisElementBase
{
    /**
     * Where the chart axis leaves the major or minor unit automatic, the layout's unit starts at 1
     * and is flagged automatic; syncAutoUnits, assignUnits and chooseUnits later read those flags
     * and values. This constructor does not touch a unit that the chart axis fixes.
     */
    protected AxisTickLayout(AxisLayout axis)
    {
        super(axis);

        if (getAxis().getAxis().isAutomaticMajorUnit())
        {
            getAxis().setMajorUnit(1);
            getAxis().setAutoMajorUnit(true);
        }

        if (getAxis().getAxis().isAutomaticMinorUnit())
        {
            getAxis().setMinorUnit(1);
            getAxis().setAutoMinorUnit(true);
        }
    }

    /**
     * Given a layout point and a label index, a subclass returns the point to use for that label;
     * no method in this class calls it.
     */
    protected abstract LayoutPoint offsetLayout(LayoutPoint pos, int index);

    /**
     * Shortens a label until its measured height is at most half the position's height. Each
     * attempt drops the last character, then builds, attaches, measures and refreshes a probe
     * label with an ellipsis appended. The loop stops on a fit or when one character remains. The
     * original label then takes the last tried text plus the ellipsis, so a six-letter text that
     * needs two cuts ends as four letters and '…'.
     */
    private void truncateLabelText(AxisLabel label, LayoutPoint pos)
    {
        String label_text = label.getText();
        SizeF size = label.measureText(pos).getSize();
        // A label that already fits keeps its text and is not flagged as truncated.
        if (size.getHeight() <= pos.getHeight()/2)
        {
            return;
        }

        // drop one character at a time and end the text with an ellipsis
        while (size.getHeight() > pos.getHeight()/2 && label_text.length() > 1)
        {
            label_text = StringExtensions.substring(label_text, 0, label_text.length() - 1);
            AxisLabel l = new AxisLabel(StringExtensions.appendChar(label_text, '\u2026') , this);
            l.setTruncated(true);
            attachLabel(l);
            // copyTo writes the probe's size into size, which the loop condition reads.
            l.measureText(pos).copyTo(size);
            refreshLabel(l);
        }

        label.setTruncated(true);
        label.setText(StringExtensions.appendChar(label_text, '\u2026'));
    }

    /**
     * Turns an axis value into a number. null and the empty string give NaN. A string is parsed
     * with the parsing culture and gives NaN when parsing fails, so "abc" gives NaN. A Double,
     * Integer or Boolean goes through Convert.objectToDouble, a date becomes its serial number,
     * and any other object is converted to a short.
     */
    static double toDouble(Object value)
    {
        if (value == null)
        {
            return Double.NaN;
        }

        if (TypeChecker.isInstance(value, String.class))
        {
            String text = value.toString();
            if ("".equals(text))
            {
                return Double.NaN;
            }

            // 111: number style flags used for parsing
            double[] parsed = {0.0};
            boolean success = DoubleExtensions.tryParse(text, 111, Cultures.getParsingCulture(), parsed);
            double result = parsed[0];
            if (success)
            {
                return result;
            }

            return Double.NaN;
        }

        if (!TypeChecker.isInstance(value, Double.class) && !TypeChecker.isInstance(value, Integer.class) && !TypeChecker.isInstance(value, Boolean.class))
        {
            if (TypeChecker.isInstance(value, ConvertTarget.class))
            {
                // A ConvertTarget is a date; its date part becomes a date serial number through
                // DateAxisHelper.toSerial.
                return DateAxisHelper.toSerial(TypeChecker.castTo(value, ConvertTarget.class).getDatePart().getDatePart(), false);
            }

            // Any other type must convert to a short; a conversion that throws is passed to
            // ExceptionHelper.handle, and then NaN is returned.
            short shortValue;
            try
            {
                shortValue = Convert.objectToShort(value);
            }
            catch (RuntimeException e)
            {
                ExceptionHelper.handle(e);
                return Double.NaN;
            }

            return shortValue;
        }

        return Convert.objectToDouble(value);
    }

    @Override
    protected void applyScaleSettings()
    {
        // Writes the layout's chosen units and unit scales back onto the chart axis, so the values
        // that assignUnits, chooseUnits or syncAutoUnits picked become the chart axis' own.
        getAxis().getAxis().applyMajorUnit(getAxis().getMajorUnit());
        getAxis().getAxis().applyMinorUnit(getAxis().getMinorUnit());
        getAxis().getAxis().applyMajorUnitScale(getAxis().getMajorUnitScale());
        getAxis().getAxis().applyMinorUnitScale(getAxis().getMinorUnitScale());
    }

    public void layoutTicks(LayoutPoint pos)
    {
        // The labels are cleared first, so a hidden axis, or a tick label position of 3, leaves
        // the axis with no labels.
        labels.clear();
        if (!(getAxis().getAxis().isVisible() && getAxis().getAxis().getTickLabelPosition() != 3))
        {
            return;
        }

        // Min and max are read as whole date serial numbers.
        int from = TypeChecker.toInt(getAxis().getMinValue(), 14);
        int till = TypeChecker.toInt(getAxis().getMaxValue(), 14);

        // With a month base unit, or an automatic base unit whose major step is in months, the
        // start moves back to the first day of the minimum's month, so the labels fall on month
        // starts. For example, a minimum of 17 March starts the labels at 1 March.
        if (getAxis().getAxis().getBaseUnitScale() == 1 || (getAxis().getAxis().isAutoBaseUnit() && getAxis().getMajorUnitScale() == 1))
        {
            // start from the first day of the month
            ConvertTarget minDate = DateAxisHelper.toDate(Convert.integerToInt(from), false);
            ConvertTarget startDate = new ConvertTarget(minDate.getYear(), minDate.getMonth(), 1);
            from = TypeChecker.toInt(startDate.getFirstDay(), 14);
        }

        int next = from;
        // One label per major step: next advances from the previous label by the major unit in its
        // scale. The do-while adds the first label even when min is past max, and a step that hits
        // max exactly still gets a label. On a day scale with a major unit of 7, min day 0 and max
        // day 20 give labels at 0, 7 and 14.
        do
        {
            addDateLabel(next);
            next = DateAxisHelper.addUnits(getAxis().getAxis().getBaseUnitScale(), getAxis().getMajorUnitScale(), TypeChecker.toInt(getAxis().getMajorUnit(), 14), next, false);
        }
        while (till - next >= 0);
    }

    /**
     * Returns the widest label width and the tallest label height. For ValueAxisLayout2 instances
     * on a rotated axis whose labels are taller than the position, each label is truncated to half
     * the position's height. The extent is then measured again, so the result reflects the
     * shortened texts.
     */
    protected final SizeF measureLabels(LayoutPoint pos)
    {
        SizeF size = measureLabelExtent(pos).getSize();

        if (TypeChecker.isInstance(this, ValueAxisLayout2.class) && getAxis().getRotation() != 0 && size.getHeight() > pos.getHeight())
        {
            Iterator<AxisLabel> enumerator_w = labels.iterator();
            try
            {
                while (enumerator_w.hasNext())
                {
                    AxisLabel l = enumerator_w.next();
                    truncateLabelText(l, pos);
                }
            }
            finally
            {
                // The iterator is disposed in finally when it implements IDisposable, even if
                // truncation throws.
                if (TypeChecker.implementsInterface(enumerator_w, IDisposable.class))
                {
                    ((IDisposable)enumerator_w).dispose();
                }
            }

            measureLabelExtent(pos).copyTo(size);
        }

        return size;
    }

    /**
     * The height of the tallest label, as measureLabelExtent measures them.
     */
    final float measureLabelsHeight(LayoutPoint pos)
    {
        return measureLabelExtent(pos).getHeight();
    }

    /**
     * Measures only every getTickLabelSpacing()-th label, counted from the first label in plot
     * order. With reversed plot order, the list is reversed for the walk and reversed back
     * afterwards, so callers see it unchanged. For six labels and a spacing of 4, the measured
     * labels are indexes 0 and 4, or indexes 5 and 1 when reversed.
     */
    protected final SizeF measureLabelExtent(LayoutPoint pos)
    {
        if (getAxis().getAxis().isPlotOrderReversed())
        {
            labels.reverse();
        }

        float max_width = 0;
        float max_height = 0;

        for (int count = 0; count < labels.size(); count += getAxis().getTickLabelSpacing())
        {
            SizeF label_size = labels.get_Item(count).measureText(pos).getSize();
            if (label_size.getWidth() > max_width)
            {
                max_width = label_size.getWidth();
            }

            if (label_size.getHeight() > max_height)
            {
                max_height = label_size.getHeight();
            }
        }

        if (getAxis().getAxis().isPlotOrderReversed())
        {
            labels.reverse();
        }

        return new SizeF(max_width, max_height);
    }

    /**
     * Length of the axis in base units, counted by DateAxisHelper.getUnitsBetween from min to max.
     * When the axis sits between categories or the chart has a data table, one more unit is added;
     * otherwise a count of zero becomes 1. getTickPositions and getLabelValues divide the axis
     * length by this value to get the length of one unit.
     */
    final int getTickInterval(int scale)
    {
        int interval = 1;
        if (getAxis().getAxis().getAxisBetweenCategories() || getAxis().getChartContext().getChart().hasDataTable())
        {
            interval = DateAxisHelper.getUnitsBetween(scale, TypeChecker.toInt(getAxis().getMaxValue(), 14), TypeChecker.toInt(getAxis().getMinValue(), 14), false);
            interval += 1;
        }
        else
        {
            interval = DateAxisHelper.getUnitsBetween(scale, TypeChecker.toInt(getAxis().getMaxValue(), 14), TypeChecker.toInt(getAxis().getMinValue(), 14), false);
            if (interval == 0)
            {
                interval = 1;
            }
        }

        return interval;
    }

    /**
     * highest_scale[0] is in-out state, and each call moves the major unit one step coarser. On
     * days the unit goes 1, 2, 7, then 1 month; on months it goes 1, 2, 3, then 1 year; on years
     * it grows by one per call. A move to a coarser scale sets the minor unit's scale to match.
     */
    protected final void advanceScaleState(int[] highest_scale)
    {
        switch (highest_scale[0])
        {
            case 0:
                if (getAxis().getMajorUnit() != 1)
                {
                    if (getAxis().getMajorUnit() == 2)
                    {
                        getAxis().setMajorUnit(7);
                    }
                    else
                    {
                        // Any day unit other than 1 or 2, such as 7, switches to one month.
                        getAxis().setMajorUnit(1);
                        highest_scale[0] = 1;
                        getAxis().setMajorUnitScale(1);
                        getAxis().setMinorUnitScale(1);
                    }
                }
                else
                {
                    getAxis().setMajorUnit(2);
                }
                break;

            case 1:
                if (getAxis().getMajorUnit() != 1)
                {
                    if (getAxis().getMajorUnit() == 2)
                    {
                        getAxis().setMajorUnit(3);
                    }
                    else
                    {
                        getAxis().setMajorUnit(1);
                        highest_scale[0] = 2;
                        getAxis().setMajorUnitScale(2);
                        getAxis().setMinorUnitScale(2);
                    }
                }
                else
                {
                    getAxis().setMajorUnit(2);
                }
                break;

            case 2:
                getAxis().setMajorUnit(getAxis().getMajorUnit() + 1);
                break;
        }

        // In every state, including values other than 0, 1 and 2, the major unit ends up flagged
        // automatic.
        getAxis().setAutoMajorUnit(true);
    }

    /**
     * Height of the label for the maximum date. The label is added only so it can be measured, and
     * is removed right after.
     */
    final float measureLabel2(LayoutPoint pos)
    {
        AxisLabel label = addDateLabel(getAxis().getMaxValue());
        float retVal = label.measureText(pos).getHeight();
        removeLabel(label);
        return retVal;
    }

    /**
     * A label for a date (a serial number) with its text as a date: in the categories' own format
     * (the first series' category number format) where the axis format is linked to the source
     * and that format is given, else as AxisScaleHelper.formatAxisValue gives it (the axis'
     * number format, or the base unit's date format).
     */
    protected final AxisLabel addDateLabel(Object value)
    {
        AxisLabel label = addLabel(value);
        String format = getLinkedCategoryFormat();
        label.setText(format != null
                ? DataLabelHelper.formatLabelValue(value, format, false)
                : AxisScaleHelper.formatAxisValue(value, getAxis()));
        return label;
    }

    /**
     * Position of the crossing value along the axis; it goes through getAxisValue, which also
     * stores that value on the axis.
     */
    @Override
    public float getOffsetPosition() {
        return valueToPosition(getAxisValue());
    }

    /**
     * Finds where the other axis crosses this one and stores the result with setCrossAt, so each
     * call also updates the axis. The cross value moves to the start of its base unit, or becomes
     * getMaxTickCount() when the cross type is 1. It is then clamped: above getMaxTickCount() it
     * becomes that value, and below the minimum it stays the minimum. With min 100 and max tick
     * 130, a cross value left unchanged by the unit start gives 130 for 140, 100 for 90 and 115
     * for 115.
     */
    @Override
    public double getAxisValue()
    {
        int crossAt = TypeChecker.toInt(getAxis().getMinValue(), 14);

        int intervality_value = DateAxisHelper.toUnitStart(getAxis().getAxis().getBaseUnitScale(), TypeChecker.toInt(getAxis().getCrossAt(), 13), false);
        if (getAxis().getAxis().getCrossType() == 1)
        {
            intervality_value = getMaxTickCount();
        }

        if (intervality_value > getMaxTickCount())
        {
            crossAt = getMaxTickCount();
        }
        else if (intervality_value >= crossAt)
        {
            crossAt = intervality_value;
        }

        getAxis().setCrossAt(crossAt);
        return crossAt;
    }

    /**
     * Picks the major unit and its scale from difference, the span in base units, and keeps the
     * minor unit already held. Where minor and major share a scale, a smaller major unit is raised
     * to the minor one.
     */
    protected final void chooseUnits(int difference)
    {
        // Day base: up to 2 gives difference days, 3 to 7 gives 7 days, 8 to 30 gives 1 month, 31
        // to 360 gives months rounded up from difference/30, and beyond that gives years. The
        // major unit copies the minor unit and scale instead when the minor scale is above days
        // (spans up to 7) or is years (spans 8 to 360).
        if (getAxis().getAxis().getBaseUnitScale() == 0)
        {
            if (difference <= 2)
            {
                if (getAxis().getMinorUnitScale() <= getAxis().getAxis().getBaseUnitScale())
                {
                    getAxis().setMajorUnitScale(getAxis().getAxis().getBaseUnitScale());
                    getAxis().setMajorUnit(difference);
                    if (getAxis().getMajorUnit() < getAxis().getMinorUnit())
                    {
                        getAxis().setMajorUnit(getAxis().getMinorUnit());
                    }
                }
                else
                {
                    getAxis().setMajorUnitScale(getAxis().getMinorUnitScale());
                    getAxis().setMajorUnit(getAxis().getMinorUnit());
                }
            }
            else if (difference > 2 && difference <= 7)
            {
                if (getAxis().getMinorUnitScale() <= getAxis().getAxis().getBaseUnitScale())
                {
                    getAxis().setMajorUnitScale(getAxis().getAxis().getBaseUnitScale());
                    getAxis().setMajorUnit(7);
                    if (getAxis().getMajorUnit() < getAxis().getMinorUnit())
                    {
                        getAxis().setMajorUnit(getAxis().getMinorUnit());
                    }
                }
                else
                {
                    getAxis().setMajorUnitScale(getAxis().getMinorUnitScale());
                    getAxis().setMajorUnit(getAxis().getMinorUnit());
                }
            }
            else if (difference > 7 && difference <= 30)
            {
                if (getAxis().getMinorUnitScale() != 2)
                {
                    getAxis().setMajorUnitScale(1);
                    getAxis().setMajorUnit(1);
                    if (getAxis().getMajorUnit() < getAxis().getMinorUnit() && getAxis().getMinorUnitScale() == 1)
                    {
                        getAxis().setMajorUnit(getAxis().getMinorUnit());
                    }
                }
                else
                {
                    getAxis().setMajorUnitScale(getAxis().getMinorUnitScale());
                    getAxis().setMajorUnit(getAxis().getMinorUnit());
                }
            }
            else if (difference > 30 && difference <= 360)
            {
                if (getAxis().getMinorUnitScale() != 2)
                {
                    getAxis().setMajorUnitScale(1);
                    int mod_res = difference%30;
                    int default1 = difference/30;
                    // For a difference of 75, 75/30 is 2 with remainder 15, so 3 months, which is
                    // over 2 and becomes 1 year; a difference of 50 stays at 2 months.
                    getAxis().setMajorUnit(mod_res != 0 ? default1 + 1 : default1);
                    if (getAxis().getMajorUnit() > 2)
                    {
                        getAxis().setMajorUnitScale(2);
                        getAxis().setMajorUnit(1);
                    }

                    if (getAxis().getMajorUnit() < getAxis().getMinorUnit() && getAxis().getMinorUnitScale() == 1)
                    {
                        getAxis().setMajorUnit(getAxis().getMinorUnit());
                    }
                }
                else
                {
                    getAxis().setMajorUnitScale(getAxis().getMinorUnitScale());
                    getAxis().setMajorUnit(getAxis().getMinorUnit());
                }
            }
            else
            {
                int mod_res = difference%360;
                int default1 = difference/360;
                // For a difference of 800, 800/360 is 2 with remainder 80, so 3 years.
                getAxis().setMajorUnit(mod_res != 0 ? default1 + 1 : default1);
                getAxis().setMajorUnitScale(2);

                if (getAxis().getMajorUnit() < getAxis().getMinorUnit() && getAxis().getMinorUnitScale() == 2)
                {
                    getAxis().setMajorUnit(getAxis().getMinorUnit());
                }
            }

        }
        else if (getAxis().getAxis().getBaseUnitScale() == 1)
        {
            // Month base: a span under 12 months gives the larger of difference and the minor unit
            // in months when the minor unit is in months, and otherwise the minor unit in years. A
            // span of 12 or more gives years rounded up from difference/12 (30 months gives 3
            // years), raised to the minor unit only when the minor unit is not in months.
            if (difference < 12)
            {
                if (getAxis().getMinorUnitScale() == 1)
                {
                    if (getAxis().getMinorUnit() <= difference)
                    {
                        getAxis().setMajorUnit(difference);
                    }
                    else
                    {
                        getAxis().setMajorUnit(getAxis().getMinorUnit());
                    }

                    getAxis().setMajorUnitScale(1);
                }
                else
                {
                    getAxis().setMajorUnit(getAxis().getMinorUnit());
                    getAxis().setMajorUnitScale(2);
                }
            }
            else
            {
                int mod_res = difference%12;
                int default1 = difference/12;
                if (mod_res != 0)
                {
                    default1++;
                }

                if (getAxis().getMinorUnitScale() == 1)
                {
                    getAxis().setMajorUnit(default1);
                }
                else
                {
                    if (getAxis().getMinorUnit() <= default1)
                    {
                        getAxis().setMajorUnit(default1);
                    }
                    else
                    {
                        getAxis().setMajorUnit(getAxis().getMinorUnit());
                    }
                }

                getAxis().setMajorUnitScale(2);
            }
        }
        else
        {
            // Any other base scale: the larger of difference and the minor unit, in years.
            if (getAxis().getMinorUnit() <= difference)
            {
                getAxis().setMajorUnit(difference);
            }
            else
            {
                getAxis().setMajorUnit(getAxis().getMinorUnit());
            }
            getAxis().setMajorUnitScale(2);
        }

        getAxis().setAutoMajorUnit(true);
    }

    /**
     * Sets the axis' automatic min and max from the categories' date sort values, gives each data
     * point its category's date as its x value, and may pick the base unit. A fixed min, max or
     * base unit is kept, but the unit scales are raised to the base unit.
     */
    protected final void updateAxisBounds(LayoutPoint position)
    {
        int max_level_count = ChartLayout.getMaxLevelCount(dataSeries);
        List<CategoryNode> categories;
        // Axis group 0 reads the primary categories, and any other group reads the secondary ones.
        if (getAxis().getAxisGroup() == 0)
        {
            categories = getAxis().getChartContext().getPrimaryCategories();
        }
        else
        {
            categories = getAxis().getChartContext().getSecondaryCategories2();
        }

        boolean fake_categories = (categories.size() == 0);

        List<Integer> sort_values = new List<Integer>();

        for (int i = 0; i < categories.size(); i++)
        {
            CategoryNode node = categories.get_Item(i);
            // A "#N/A" category is removed from the list itself, and i steps back so that the item
            // moved into its place is also checked.
            if (node.getValue() != null && StringExtensions.equals(node.getValue().toString(),"#N/A"))
            {
                categories.removeAt(i);
                i--;
                continue;
            }

            int sort_value = AxisScaleCalculator.toSortValue(node.getValue(), false);
            // A non-negative sort value is a usable date. A negative one on a node that is not
            // expanded drops all collected values and categories, and the numbered fallback below
            // takes over. A negative one on an expanded node is just skipped.
            if (sort_value >= 0)
            {
                sort_values.addItem(sort_value);
            }
            else if (!node.isExpanded())
            {
                sort_values.clear();
                categories.clear();
                fake_categories = true;
                break;
            }
        }

        if (fake_categories || categories.size() == 0)
        {
            for (int i = 1; i <= max_level_count; i++)
            {
                // Fallback categories carry no value and are numbered from 1 to
                // ChartLayout.getMaxLevelCount(dataSeries); those numbers are also their sort
                // values.
                categories.addItem(new CategoryNode(null, i));
                sort_values.addItem(i);
            }
        }

        // the points take their category's sort value (its date) as x coordinate, as
        // AxisScaleCalculator.computeDateTicks gives them: the columns stand at their dates
        for (int i = 0; i < dataSeries.size(); i++)
        {
            List<DataPoint2> points = dataSeries.get_Item(i).getPoints();
            // Points and categories are paired by index, up to the shorter list, and null points
            // are left alone.
            for (int j = 0; j < MathUtil.min(categories.size(), points.size()); j++)
            {
                if (points.get_Item(j) != null)
                {
                    points.get_Item(j).setXValue(AxisScaleCalculator.toSortValue(categories.get_Item(j).getValue(), false));
                }
            }
        }

        // A sorted copy: min is its first entry and max its last.
        List<Integer> sorted =new List<Integer>(sort_values);
        sorted.sort();

        if (getAxis().getAxis().isAutomaticMaxValue())
        {
            getAxis().setMaxValue(sorted.get_Item(sorted.size() - 1));
        }

        if (getAxis().getAxis().isAutomaticMinValue())
        {
            getAxis().setMinValue(sorted.get_Item(0));
        }

        if (getAxis().getAxis().isAutoBaseUnit())
        {
            // pick the base unit from the average number of days between points
            ChartSeriesAdapter2 series = dataSeries.get_Item(0);
            ConvertTarget startDate = DateAxisHelper.toDate(getAxis().getMinValue(), false);
            // The divisor is one less than the first series' point count, so 364 days over 5
            // points averages 91 days, which gives months. With one point the divisor is 0: a
            // positive span gives infinity (years), and a zero span gives NaN, which leaves the
            // base unit unchanged.
            double days_delta = (float) ConvertTarget.subtract(DateAxisHelper.toDate(getAxis().getMaxValue(), false), startDate).getTotalDays() / (series.getPoints().size() - 1);
            if (days_delta >= 365)
            {
                getAxis().getAxis().setBaseUnitScale(2);
            }
            else if (days_delta >= 30)
            {
                getAxis().getAxis().setBaseUnitScale(1);
            }
        }

        // the major and minor units step by the base unit at least: a finer one (an automatic
        // unit starts at days, 0) never gets past the base unit's start (DateAxisHelper.addUnits)
        if (getAxis().getMajorUnitScale() < getAxis().getAxis().getBaseUnitScale())
        {
            getAxis().setMajorUnitScale(getAxis().getAxis().getBaseUnitScale());
        }
        if (getAxis().getMinorUnitScale() < getAxis().getAxis().getBaseUnitScale())
        {
            getAxis().setMinorUnitScale(getAxis().getAxis().getBaseUnitScale());
        }
    }

    /**
     * Sets both units and their scales from difference, the span in base units, and flags both
     * automatic; unlike chooseUnits, it ignores the units already held. On a day base: up to 2
     * gives difference and 1 day, 3 to 7 gives 7 and 1 days, 8 to 14 gives 14 and 7 days, 15 to 30
     * gives 1 and 1 month, 31 to 360 gives months rounded up from difference/30, and beyond that
     * gives years.
     */
    protected final void assignUnits(int difference)
    {
        if (getAxis().getAxis().getBaseUnitScale() == 0)
        {
            if (difference <= 2)
            {
                getAxis().setMajorUnit(difference);
                getAxis().setMinorUnit(1);
                getAxis().setMajorUnitScale(getAxis().getAxis().getBaseUnitScale());
                getAxis().setMinorUnitScale(getAxis().getAxis().getBaseUnitScale());
            }
            else if (difference > 2 && difference <= 7)
            {
                getAxis().setMajorUnit(7);
                getAxis().setMinorUnit(1);
                getAxis().setMajorUnitScale(getAxis().getAxis().getBaseUnitScale());
                getAxis().setMinorUnitScale(getAxis().getAxis().getBaseUnitScale());
            }
            else if (difference > 7 && difference <= 14)
            {
                getAxis().setMajorUnit(14);
                getAxis().setMinorUnit(7);
                getAxis().setMajorUnitScale(getAxis().getAxis().getBaseUnitScale());
                getAxis().setMinorUnitScale(getAxis().getAxis().getBaseUnitScale());
            }
            else if (difference > 14 && difference <= 30)
            {
                getAxis().setMajorUnit(1);
                getAxis().setMinorUnit(1);
                getAxis().setMajorUnitScale(1);
                getAxis().setMinorUnitScale(1);
            }
            else if (difference > 30 && difference <= 360)
            {
                getAxis().setMajorUnit((MathUtil.ceilingInt(difference/30.0f)));
                // The minor unit is half the major, truncated but at least 1. A difference of 100
                // gives 4 months (3.33 rounded up) with a 2-month minor, and a 1-month major gives
                // a minor of 1, not 0.
                getAxis().setMinorUnit((TypeChecker.toInt(getAxis().getMajorUnit()/2, 14) != 0 ? TypeChecker.toInt(getAxis().getMajorUnit()/2, 14) : 1));
                getAxis().setMajorUnitScale(1);
                getAxis().setMinorUnitScale(1);
            }
            else
            {
                int mod_res = difference%360;
                int default1 = difference/360;
                // A difference of 400 gives 400/360 = 1 with remainder 40, so a 2-year major and a
                // 1-year minor.
                getAxis().setMajorUnit(mod_res != 0 ? default1 + 1: default1);
                getAxis().setMinorUnit((TypeChecker.toInt(getAxis().getMajorUnit()/2, 14) != 0 ? TypeChecker.toInt(getAxis().getMajorUnit()/2, 14) : 1));
                getAxis().setMajorUnitScale(2);
                getAxis().setMinorUnitScale(2);
            }
        }
        else if (getAxis().getAxis().getBaseUnitScale() != 1)
        {
            // Base scales other than days and months take difference in years; the month base
            // below takes it in months.
            getAxis().setMajorUnit(difference);
            getAxis().setMinorUnit((TypeChecker.toInt(getAxis().getMajorUnit()/2, 14) != 0 ? TypeChecker.toInt(getAxis().getMajorUnit()/2, 14) : 1));
            getAxis().setMajorUnitScale(2);
            getAxis().setMinorUnitScale(2);
        }
        else
        {
            getAxis().setMajorUnit(difference);
            getAxis().setMinorUnit((TypeChecker.toInt(getAxis().getMajorUnit()/2, 14) != 0 ? TypeChecker.toInt(getAxis().getMajorUnit()/2, 14) : 1));
            getAxis().setMajorUnitScale(1);
            getAxis().setMinorUnitScale(1);
        }

        getAxis().setAutoMajorUnit(true);
        getAxis().setAutoMinorUnit(true);
    }

    /**
     * Resets units flagged automatic. With both automatic, the major becomes 1 base unit and the
     * minor 1 day. With only the minor automatic, it becomes half the fixed major (at least 1) on
     * the major's scale, so a fixed 6-month major gives a 3-month minor. At most one branch acts,
     * because the first leaves the major automatic; a fixed minor leaves everything unchanged.
     */
    public final void syncAutoUnits()
    {
        if (getAxis().isAutoMajorUnit() && getAxis().isAutoMinorUnit())
        {
            getAxis().setMajorUnitScale(getAxis().getAxis().getBaseUnitScale());
            getAxis().setMinorUnitScale(0);

            getAxis().setMajorUnit(1);
            getAxis().setMinorUnit(1);
            getAxis().setAutoMajorUnit(true);
            getAxis().setAutoMinorUnit(true);
        }

        if (getAxis().isAutoMajorUnit() == false && getAxis().isAutoMinorUnit())
        {
            getAxis().setMinorUnit((TypeChecker.toInt(getAxis().getMajorUnit()/2, 14) != 0 ? TypeChecker.toInt(getAxis().getMajorUnit()/2, 14) : 1));
            getAxis().setAutoMinorUnit(true);
            getAxis().setMinorUnitScale(getAxis().getMajorUnitScale());
        }
    }

    /**
     * The length of the axis; the height of an upright (bar-type) axis, the width of the others.
     */
    final float getAdjustedAxisLength()
    {
        return getLength();
    }

    /**
     * One position per label, starting at 0, or at the far end with reversed plot order. Each
     * label sits at the previous label's position moved by offset. After each label, offset is
     * computed from the base units between that label and one major step later, times the length
     * of one unit. For example, a length of 300 over 30 day units with a 7-day major gives 0, 70,
     * 140; month steps on a day base vary with the month's length.
     */
    @Override
    public List<Float> getTickPositions()
    {
        List<Float> retVal = new List<Float>();

        int interval = getTickInterval(getAxis().getAxis().getBaseUnitScale());
        double unit_metric = (double)getAxisLength() / interval;
        float offset = 0;
        float _offset = 0;
        float position = 0;

        // The reversed start is the far end: getAdjustedAxisLength for bar chart types and
        // getAxisLength otherwise; unit_metric uses getAxisLength in both cases.
        if (isBarChartType())
        {
            _offset = getAdjustedAxisLength();
        }
        else
        {
            _offset = getAxisLength();
        }
        if (getAxis().getAxis().isPlotOrderReversed()) offset = 0;
        position = getAxis().getAxis().isPlotOrderReversed() ? _offset : 0;

        for (int count = 0; count < labels.size(); count++)
        {
            AxisLabel label = labels.get_Item(count);
            // Labels from layoutTicks hold int date serials, which this conversion expects.
            int from = Convert.objectToInt(label.getValue());
            if (getAxis().getAxis().isPlotOrderReversed())
            {
                position -= offset;
            }
            else
            {
                position += offset;
            }

            int ticks2 = DateAxisHelper.getUnitsBetween(getAxis().getAxis().getBaseUnitScale(), DateAxisHelper.addUnits(getAxis().getAxis().getBaseUnitScale(), getAxis().getMajorUnitScale(), TypeChecker.toInt(getAxis().getMajorUnit(), 14), from, false), from, false);
            offset = (float)((double)ticks2 * unit_metric);
            retVal.addItem(position);
        }

        return retVal;
    }

    /**
     * Returns the positions of minor ticks that are not on a major tick, walking from the minimum
     * one minor step at a time. Each step adds, or subtracts when reversed, the base units it
     * covers times the length of one unit. The walk ends at the first position outside 0 to
     * length, and that position is not returned.
     */
    @Override
    public List<Float> getLabelValues()
    {
        List<Float> retVal = new List<Float>();

        int interval = getTickInterval(getAxis().getAxis().getBaseUnitScale());
        float length;
        if (isBarChartType())
        {
            length = getAdjustedAxisLength();
        }
        else
        {
            length = getAxisLength();
        }
        double unit_metric = (double)length / interval;

        float position;
        if (getAxis().getAxis().isPlotOrderReversed())
        {
            position = length;
        }
        else
        {
            position = 0;
        }

        int from = TypeChecker.toInt(getAxis().getMinValue(), 14);
        int major_tick = DateAxisHelper.addUnits(getAxis().getAxis().getBaseUnitScale(), getAxis().getMajorUnitScale(), TypeChecker.toInt(getAxis().getMajorUnit(), 14), TypeChecker.toInt(getAxis().getMinValue(), 14), false);

        while (true)
        {
            // minor ticks that coincide with a major tick are skipped
            boolean minor_only = true;
            int minor_tick = DateAxisHelper.addUnits(getAxis().getAxis().getBaseUnitScale(), getAxis().getMinorUnitScale(), TypeChecker.toInt(getAxis().getMinorUnit(), 14), from, false);
            // A minor step that lands exactly on the major tick is left out, and the major tick
            // moves on.
            if (minor_tick == major_tick)
            {
                major_tick = DateAxisHelper.addUnits(getAxis().getAxis().getBaseUnitScale(), getAxis().getMajorUnitScale(), TypeChecker.toInt(getAxis().getMajorUnit(), 14), major_tick, false);
                minor_only = false;
            }

            // This check also moves the major tick on when a minor step has passed it, so minor
            // units that do not divide the major one stay in step.
            if (minor_tick >= major_tick)
            {
                major_tick = DateAxisHelper.addUnits(getAxis().getAxis().getBaseUnitScale(), getAxis().getMajorUnitScale(), TypeChecker.toInt(getAxis().getMajorUnit(), 14), major_tick, false);
            }

            // For example, a length of 300 over 30 days with a 1-day minor and a 7-day major gives
            // 10, 20 up to 60, skips 70, continues from 80, and stops at 310.
            float step = (float)(DateAxisHelper.getUnitsBetween(getAxis().getAxis().getBaseUnitScale(), minor_tick, from, false) * unit_metric);
            if (getAxis().getAxis().isPlotOrderReversed())
            {
                position -= step;
            }
            else
            {
                position += step;
            }

            if (minor_only && position >= 0 && position <= length)
            {
                retVal.addItem(position);
            }

            if (!(position >= 0) || !(position <= length))
            {
                return retVal;
            }

            from = minor_tick;
        }
    }

    /**
     * The maximum as a date serial, moved one base unit further (addUnits with the base scale and
     * a count of 1) when the axis sits between categories or the chart has a data table;
     * getAxisValue clamps the cross value to it.
     */
    protected final int getMaxTickCount()
    {
        int maxTicks = TypeChecker.toInt(getAxis().getMaxValue(), 14);
        if (getAxis().isBetweenCategories()|| getAxis().getChartContext().getChart().hasDataTable())
        {
            maxTicks = DateAxisHelper.addUnits(getAxis().getAxis().getBaseUnitScale(), getAxis().getAxis().getBaseUnitScale(), 1, maxTicks, false);
        }

        return maxTicks;
    }

    @Override
    protected SizeF measureLabel(LayoutPoint pos)
    {
        // Size of the maximum date's label, measured on a label added for this purpose and removed
        // afterwards.
        AxisLabel label = addDateLabel(getAxis().getMaxValue());
        SizeF retVal = label.measureText(pos).getSize();
        removeLabel(label);

        return retVal;
    }

    /**
     * Counts the major steps from min to max, with min itself counting as the first. Min day 0,
     * max day 20 and a 7-day major give 0, 7 and 14, so 3. Unlike layoutTicks, it does not move
     * the start back to the first day of a month.
     */
    protected final int countLabels()
    {
        int fr = TypeChecker.toInt(getAxis().getMinValue(), 14);
        int to = TypeChecker.toInt(getAxis().getMaxValue(), 14);

        if (getAxis().isAutoMajorUnit())
        {
            // With an automatic major unit of 0 and a fixed minor unit, the count is the span in
            // minor-scale units divided by the minor unit, so 30 days over a 5-day minor gives 6.
            if (!getAxis().isAutoMinorUnit() && getAxis().getMajorUnit() == 0)
            {
                double cnt = DateAxisHelper.getUnitsBetween(getAxis().getMinorUnitScale(), to, fr, false);
                return DoubleMath.toIntValue((float)(cnt/getAxis().getMinorUnit()));
            }
        }

        int from = DateAxisHelper.addUnits(getAxis().getAxis().getBaseUnitScale(), getAxis().getMajorUnitScale(), TypeChecker.toInt(getAxis().getMajorUnit(), 14), fr, false);
        int till = to;
        int count = 1;

        while (till - from >= 0)
        {
            count += 1;
            from = DateAxisHelper.addUnits(getAxis().getAxis().getBaseUnitScale(), getAxis().getMajorUnitScale(), TypeChecker.toInt(getAxis().getMajorUnit(), 14), from, false);
        }

        return count;
    }
}
