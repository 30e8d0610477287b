package com.aspose.slides;

import com.aspose.slides.internal.odf.BuiltInUnitData;
import com.aspose.slides.internal.odf.ChartDoubleElement;
import com.aspose.slides.internal.odf.ChildElements;
import com.aspose.slides.internal.odf.CrossesElement;
import com.aspose.slides.internal.odf.DateAxisElementData;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.NumberFormat;
import com.aspose.slides.internal.odf.PlotAreaElementData;
import com.aspose.slides.internal.odf.ScalingElement;
import com.aspose.slides.internal.odf.ValueAxisElement;
import com.aspose.slides.ms.System.Xml.XmlConvert;

/**
 * Moves the axes of a chart's plot area (c:valAx, c:catAx, c:dateAx, c:serAx) between the chart XML
 * and the chart's axes (Axis, through its AxesManager). As in ChartPptxSerializer, writeAxes fills
 * the chart from the plot area and readAxes fills the plot area from the chart.
 *
 * An axis of the plot area stands for one of the chart's axes (its slot): a series axis is the
 * series axis; a category or date axis is a horizontal axis (the category axis, wherever it
 * stands), and so is a value axis at the bottom or top of a plot area without category axes (the x
 * axis of a scatter or bubble chart); other value axes are vertical axes. The first axis of each
 * kind is the primary one, the next the secondary one.
 */
class AxesSerializer
{
    /** The slots, in the order the plot area's axes are written. */
    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;
    private static final int SECONDARY_HORIZONTAL = 2;
    private static final int SECONDARY_VERTICAL = 3;
    private static final int SERIES = 4;
    private static final int[] WRITE_ORDER = {HORIZONTAL, VERTICAL, SERIES, SECONDARY_HORIZONTAL, SECONDARY_VERTICAL};
    /** The built-in display units (ST_BuiltInUnit), the axis' display units 1 to 9. */
    private static final java.util.List<String> DISPLAY_UNITS = java.util.Arrays.asList("hundreds", "thousands",
        "tenThousands", "hundredThousands", "millions", "tenMillions", "hundredMillions", "billions", "trillions");
    /** The time units (ST_TimeUnit), the axis' unit scales 0 to 2. */
    private static final java.util.List<String> TIME_UNITS = java.util.Arrays.asList("days", "months", "years");

    /** The slot of each axis of the plot area, in its order; -1 for an axis past the slots. */
    private static int[] slotsOf(NamedValue[] axes)
    {
        boolean hasCategories = false;
        for (NamedValue axis : axes)
        {
            if ("catAx".equals(axis.getName()) || "dateAx".equals(axis.getName()))
                hasCategories = true;
        }
        int[] slots = new int[axes.length];
        boolean[] taken = new boolean[5];
        for (int i = 0; i < axes.length; i++)
        {
            String name = axes[i].getName();
            int slot;
            if ("serAx".equals(name))
                slot = SERIES;
            else if (!"valAx".equals(name))
                slot = HORIZONTAL;
            else if (hasCategories)
                slot = VERTICAL;
            else
            {
                // axPos: 0 bottom, 1 left, 2 right, 3 top
                int position = ((ChildElements) axes[i].getValue()).getAxPos().getValue();
                slot = position == 0 || position == 3 ? HORIZONTAL : VERTICAL;
            }
            if (taken[slot] && slot != SERIES)
                slot += 2;
            slots[i] = taken[slot] ? -1 : slot;
            if (slots[i] >= 0)
                taken[slot] = true;
        }
        return slots;
    }

    /**
     * The axes the plot area holds, new for the chart (a chart made without axes): each at the
     * position its element gives. A plot area without axes (a pie) gives axes that are all null.
     */
    static AxesManager createAxes(Chart chart, PlotAreaElementData pae)
    {
        NamedValue[] elements = pae.getAxes();
        int[] slots = slotsOf(elements);
        Axis[] axes = new Axis[5];
        for (int i = 0; i < elements.length; i++)
        {
            if (slots[i] >= 0)
                axes[slots[i]] = new Axis(chart, ((ChildElements) elements[i].getValue()).getAxPos().getValue());
        }
        return new AxesManager(axes[HORIZONTAL], axes[VERTICAL], axes[SECONDARY_HORIZONTAL], axes[SECONDARY_VERTICAL],
                axes[SERIES]);
    }

    private static IAxis axisAt(IAxesManager axes, int slot)
    {
        switch (slot)
        {
            case HORIZONTAL:
                return axes.getHorizontalAxis();
            case VERTICAL:
                return axes.getVerticalAxis();
            case SECONDARY_HORIZONTAL:
                return axes.getSecondaryHorizontalAxis();
            case SECONDARY_VERTICAL:
                return axes.getSecondaryVerticalAxis();
            default:
                return axes.getSeriesAxis();
        }
    }

    /** Fills the chart's axes from the axes of the plot area; an axis the chart lacks is passed over. */
    static void writeAxes(IAxesManager axes, PlotAreaElementData pae, ChartPartContext context)
    {
        if (axes == null)
            return;
        MathReadContext readContext = context.getContext().getReadContext();
        NamedValue[] elements = pae.getAxes();
        int[] slots = slotsOf(elements);
        for (int i = 0; i < elements.length; i++)
        {
            Axis axis = slots[i] < 0 ? null : (Axis) axisAt(axes, slots[i]);
            if (axis == null)
                continue;
            ChildElements element = (ChildElements) elements[i].getValue();
            axis.setPosition(element.getAxPos().getValue());
            // its crossing onto the axis it crosses (a series axis' onto itself), the axis of the
            // other direction at its level; a value axis crossing between categories or at them
            // is the crossed (category) axis' setting
            Axis other = slots[i] == SERIES ? axis : (Axis) axisAt(axes, slots[i] ^ 1);
            readAxis(axis, other, element, readContext, slots[i] == VERTICAL || slots[i] == SECONDARY_VERTICAL);
        }
    }

    /**
     * An axis element into its axis (readShown, readSettings, readText) and its crossing onto the
     * axis it crosses, with a value axis' c:crossBetween (crossBetween) where that is a category axis;
     * with no axis crossed (null) only the axis' own.
     */
    static void readAxis(Axis axis, Axis crossed, ChildElements element, MathReadContext context, boolean crossBetween)
    {
        // a date axis (c:dateAx) lays out its categories as dates
        if (element instanceof DateAxisElementData)
            axis.setCategoryAxisType(1);
        readShown(axis, element);
        readSettings(axis, element);
        readText(axis, element, context);
        if (crossed == null)
            return;
        if (crossBetween)
            readCrossBetween(crossed, element);
        readCrossing(crossed, element.getCrossing());
    }

    /**
     * An axis element's title (c:title; the axis has one only when the element does) and the text
     * properties of its tick labels (c:txPr).
     */
    static void readText(Axis axis, ChildElements element, MathReadContext context)
    {
        axis.setTitle(element.getTitle() != null);
        ChartTitleSerializer.readTitle(axis.getTitle(), element.getTitle(), context);
        if (element.getTitle() != null)
            OverridableTextSerializer.readReferencedText(axis.getTitle(), element.getTitle().getTx());
        TxPrSerializer.read(axis.getTextFormat(), element.getTxPr(), context);
    }

    /** Whether an axis element is shown (c:delete) and where its tick labels stand (c:tickLblPos). */
    static void readShown(Axis axis, ChildElements element)
    {
        axis.setVisible(element.getDelete() == null || !element.getDelete().getValue());
        if (element.getTickLblPos() != null)
            axis.setTickLabelPosition(element.getTickLblPos().getValue());
    }

    /**
     * The other settings of an axis element that need no read context: its scaling, tick marks,
     * gridlines, number format and units (its crossing is the crossed axis', readCrossing), and the
     * lines (a:ln) of its c:spPr and of its gridlines' (the axis line, the gridlines).
     */
    static void readSettings(Axis axis, ChildElements element)
    {
        readScaling(axis, element.getScaling());
        if (element.getMajorTickMark() != null)
            axis.setMajorTickMark(element.getMajorTickMark().getValue());
        if (element.getMinorTickMark() != null)
            axis.setMinorTickMark(element.getMinorTickMark().getValue());
        axis.setShowMajorGridLines(element.getMajorGridlines() != null);
        axis.setShowMinorGridLines(element.getMinorGridlines() != null);
        if (element.getSpPr() != null)
            LineFormatPPTXSerialization.readLineFormat(axis.getFormat().getLine(), element.getSpPr().getLn());
        if (element.getMajorGridlines() != null && element.getMajorGridlines().getShapeProperties() != null)
            LineFormatPPTXSerialization.readLineFormat(axis.getMajorGridLinesFormat().getLine(), element.getMajorGridlines().getShapeProperties().getLn());
        if (element.getMinorGridlines() != null && element.getMinorGridlines().getShapeProperties() != null)
            LineFormatPPTXSerialization.readLineFormat(axis.getMinorGridLinesFormat().getLine(), element.getMinorGridlines().getShapeProperties().getLn());
        NumberFormat numFmt = element.getNumFmt();
        if (numFmt != null)
        {
            axis.setNumberFormat(numFmt.getFormatCode());
            axis.setNumberFormatLinkedToSource(numFmt.getSourceLinked() == 1);
        }
        readUnits(axis, element);
    }

    /**
     * A value axis' c:crossBetween (between 1, midCat 2) onto the category axis it crosses: its
     * series stand between the category ticks, or on them. Without one the axis keeps its setting.
     */
    static void readCrossBetween(Axis categoryAxis, ChildElements valueAxis)
    {
        if (valueAxis.getCrossBetween() != null)
            categoryAxis.setAxisBetweenCategories(valueAxis.getCrossBetween().getValue() == 1);
    }

    private static void readScaling(Axis axis, ScalingElement scaling)
    {
        if (scaling == null)
            return;
        axis.setPlotOrderReversed("maxMin".equals(scaling.getValue("orientation")));
        String logBase = scaling.getValue("logBase");
        axis.setLogarithmic(logBase != null);
        if (logBase != null)
            axis.setLogBase(XmlConvert.toDouble(logBase));
        String max = scaling.getValue("max");
        axis.setAutomaticMaxValue(max == null);
        if (max != null)
            axis.setMaxValue(XmlConvert.toDouble(max));
        String min = scaling.getValue("min");
        axis.setAutomaticMinValue(min == null);
        if (min != null)
            axis.setMinValue(XmlConvert.toDouble(min));
    }

    /**
     * crosses autoZero is cross type 0 and max 1, crossesAt is 2 with its value; min, which the
     * axis has no cross type for, leaves the cross type as it is. An axis element's crossing is
     * where it crosses the other axis, in that axis' values (a category axis' crossesAt is a
     * value), and the cross type and value of an axis are where on it the other axis crosses: the
     * axis given is the one the element's axis crosses, as for readCrossBetween.
     */
    static void readCrossing(Axis axis, NamedValue crossing)
    {
        if (crossing == null)
            return;
        if ("crossesAt".equals(crossing.getName()))
        {
            axis.setCrossType(2);
            axis.setCrossAt((float) ((ChartDoubleElement) crossing.getValue()).getValue());
        }
        else
        {
            int crosses = ((CrossesElement) crossing.getValue()).getValue();
            if (crosses == 1 || crosses == 2)
                axis.setCrossType(crosses - 1);
        }
    }

    /**
     * The major and minor units of a value or date axis (absent units stay automatic), a value
     * axis' display unit, a date axis' time units and a category axis' label spacing.
     */
    private static void readUnits(Axis axis, ChildElements element)
    {
        ChartDoubleElement major = null;
        ChartDoubleElement minor = null;
        if (element instanceof ValueAxisElement)
        {
            major = ((ValueAxisElement) element).getMajorUnit();
            minor = ((ValueAxisElement) element).getMinorUnit();
            // the display unit (c:dispUnits' c:builtInUnit, thousands without a val), numbered
            // from 1 in schema order as AxisLayout.getDisplayUnitFactor reads it: hundreds 1,
            // thousands 2 ... trillions 9
            com.aspose.slides.internal.odf.DispUnitsData units = ((ValueAxisElement) element).getDispUnits();
            if (units != null && units.getDisplayUnit() != null
                && units.getDisplayUnit().getValue() instanceof com.aspose.slides.internal.odf.BuiltInUnitData)
            {
                String unit = ((com.aspose.slides.internal.odf.BuiltInUnitData) units.getDisplayUnit().getValue()).getAttributeValue("val");
                axis.setDisplayUnit(1 + DISPLAY_UNITS.indexOf(unit == null ? "thousands" : unit));
            }
        }
        else if (element instanceof DateAxisElementData)
        {
            DateAxisElementData dateAxis = (DateAxisElementData) element;
            major = dateAxis.getMajorUnit();
            minor = dateAxis.getMinorUnit();
            // the time units (c:baseTimeUnit, c:majorTimeUnit, c:minorTimeUnit: days 0, months 1,
            // years 2); without a base unit it stays automatic
            axis.setAutoBaseUnit(dateAxis.getBaseTimeUnit() == null);
            if (dateAxis.getBaseTimeUnit() != null)
                axis.setBaseUnitScale(timeUnit(dateAxis.getBaseTimeUnit()));
            if (dateAxis.getMajorTimeUnit() != null)
                axis.setMajorUnitScale(timeUnit(dateAxis.getMajorTimeUnit()));
            if (dateAxis.getMinorTimeUnit() != null)
                axis.setMinorUnitScale(timeUnit(dateAxis.getMinorTimeUnit()));
        }
        // a category axis' c:tickLblSkip: a label on every n-th category
        if (element.getTickLblSkip() != null)
        {
            axis.setAutomaticTickLabelSpacing(false);
            axis.setTickLabelSpacing(element.getTickLblSkip().getValue());
        }
        axis.setAutomaticMajorUnit(major == null);
        if (major != null)
            axis.setMajorUnit(major.getValue());
        axis.setAutomaticMinorUnit(minor == null);
        if (minor != null)
            axis.setMinorUnit(minor.getValue());
    }

    /**
     * A time unit element's value (ST_TimeUnit days, months, years; days when left out) as the
     * axis' unit scale 0, 1, 2.
     */
    private static int timeUnit(com.aspose.slides.internal.odf.TimeUnitElementData element)
    {
        String value = element.getAttributeValue("val");
        return value == null ? 0 : TIME_UNITS.indexOf(value);
    }

    /**
     * Writes the chart's axes into the plot area, each with the id of its slot (1 to 5, in slot
     * order) and crossing the axis of the other direction at its level (the series axis crosses the
     * vertical axis). A chart without axes writes none.
     */
    static void readAxes(IChart ach, PlotAreaElementData pae, PptxSerializationContext ctx)
    {
        IAxesManager axes = ach.getAxes();
        if (axes == null)
            return;
        // scatter and bubble charts plot x values: their horizontal axes are value axes
        boolean xValues = ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(ach.getType());
        for (int slot : WRITE_ORDER)
        {
            Axis axis = (Axis) axisAt(axes, slot);
            if (axis == null)
                continue;
            String name = slot == SERIES ? "serAx"
                    : slot == VERTICAL || slot == SECONDARY_VERTICAL || xValues ? "valAx"
                    : axis.getCategoryAxisType() == 1 ? "dateAx" : "catAx";
            ChildElements element = (ChildElements) pae.getAxisFactory().invoke(name).getValue();
            element.getAxId().setValue(slot + 1);
            int crossSlot = slot == SERIES ? VERTICAL : slot ^ 1;
            element.getCrossAx().setValue(crossSlot + 1);
            writeScaling(axis, element.getScaling());
            element.getDeleteFactory().create().setValue(!axis.isVisible());
            element.getAxPos().setValue(axis.getPosition());
            if (axis.getShowMajorGridLines())
                element.getMajorGridlinesFactory().create();
            if (axis.getShowMinorGridLines())
                element.getMinorGridlinesFactory().create();
            if (axis.hasTitle())
                ChartTitleSerializer.writeTitle(axis.getTitle(), element.getTitleFactory(), ctx);
            if (axis.getNumberFormat() != null && axis.getNumberFormat().length() > 0)
            {
                NumberFormat numFmt = element.getNumFmtFactory().get();
                numFmt.setFormatCode(axis.getNumberFormat());
                numFmt.setSourceLinked((byte) (axis.isNumberFormatLinkedToSource() ? 1 : 0));
            }
            element.getMajorTickMarkFactory().create().setValue(axis.getMajorTickMark());
            element.getMinorTickMarkFactory().create().setValue(axis.getMinorTickMark());
            element.getTickLblPosFactory().create().setValue(axis.getTickLabelPosition());
            TxPrSerializer.write(axis.getTextFormat(), element.getTxPrFactory(), ctx);
            // where it crosses the other axis: that axis' cross type and value (readCrossing)
            writeCrossing(slot == SERIES || axisAt(axes, crossSlot) == null ? axis : (Axis) axisAt(axes, crossSlot), element);
            writeUnits(axis, element);
        }
    }

    /** The scaling's children in schema order: logBase, orientation, max, min. */
    private static void writeScaling(Axis axis, ScalingElement scaling)
    {
        if (axis.isLogarithmic())
            scaling.setValue("logBase", XmlConvert.toString(axis.getLogBase()));
        scaling.setValue("orientation", axis.isPlotOrderReversed() ? "maxMin" : "minMax");
        if (!axis.isAutomaticMaxValue())
            scaling.setValue("max", XmlConvert.toString(axis.getMaxValue()));
        if (!axis.isAutomaticMinValue())
            scaling.setValue("min", XmlConvert.toString(axis.getMinValue()));
    }

    private static void writeCrossing(Axis axis, ChildElements element)
    {
        if (axis.getCrossType() == 2)
            ((ChartDoubleElement) element.getCrossingFactory().invoke("crossesAt").getValue()).setValue(axis.getCrossAt());
        else
            ((CrossesElement) element.getCrossingFactory().invoke("crosses").getValue()).setValue(axis.getCrossType() + 1);
    }

    /** The units readUnits reads, where the axis does not leave them automatic. */
    private static void writeUnits(Axis axis, ChildElements element)
    {
        if (element instanceof ValueAxisElement)
        {
            ValueAxisElement valueAxis = (ValueAxisElement) element;
            if (!axis.isAutomaticMajorUnit())
                valueAxis.getMajorUnitFactory().create().setValue(axis.getMajorUnit());
            if (!axis.isAutomaticMinorUnit())
                valueAxis.getMinorUnitFactory().create().setValue(axis.getMinorUnit());
            if (axis.getDisplayUnit() > 0)
                ((BuiltInUnitData) valueAxis.getDispUnitsFactory().create().getDisplayUnitFactory().invoke("builtInUnit").getValue())
                    .setValue(DISPLAY_UNITS.get(axis.getDisplayUnit() - 1));
        }
        else if (element instanceof DateAxisElementData)
        {
            DateAxisElementData dateAxis = (DateAxisElementData) element;
            if (!axis.isAutomaticMajorUnit())
                dateAxis.getMajorUnitFactory().create().setValue(axis.getMajorUnit());
            if (!axis.isAutomaticMinorUnit())
                dateAxis.getMinorUnitFactory().create().setValue(axis.getMinorUnit());
            if (!axis.isAutoBaseUnit() && axis.getBaseUnitScale() >= 0)
                dateAxis.getBaseTimeUnitFactory().create().setValue(TIME_UNITS.get(axis.getBaseUnitScale()));
            if (axis.getMajorUnitScale() > 0)
                dateAxis.getMajorTimeUnitFactory().create().setValue(TIME_UNITS.get(axis.getMajorUnitScale()));
            if (axis.getMinorUnitScale() > 0)
                dateAxis.getMinorTimeUnitFactory().create().setValue(TIME_UNITS.get(axis.getMinorUnitScale()));
        }
        if (!axis.isAutomaticTickLabelSpacing() && element.getTickLblSkipFactory() != null)
            element.getTickLblSkipFactory().create().setValue(axis.getTickLabelSpacing());
    }
}
