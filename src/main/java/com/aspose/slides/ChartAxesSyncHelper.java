package com.aspose.slides;

import com.aspose.slides.internal.odf.AxisElementData;
import com.aspose.slides.internal.odf.AxisTitleElementData;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.NumberFormatElementData;
import com.aspose.slides.internal.odf.PlotAreaElement;
import com.aspose.slides.internal.odf.TitleElement;
import com.aspose.slides.internal.odf.ValScalingElement;
import com.aspose.slides.ms.System.Xml.XmlConvert;

/**
 * Reads and writes the axes of a chartEx plot area (cx:axis): an axis with category scaling
 * (catScaling) is the chart's horizontal axis and one with value scaling (valScaling) its vertical
 * axis. An axis carries whether it is hidden, its title (through ChartTitleSerializer), its major
 * and minor gridlines, its number format, its value scaling (max, min, majorUnit, minorUnit: a
 * number, or "auto" for an automatic one) and its text format (txPr, through TxPrSerializer).
 */
class ChartAxesSyncHelper
{
    /** The value scaling attributes, in the order of the axis's values they stand for. */
    private static final String[] SCALING_NAMES = {"max", "min", "majorUnit", "minorUnit"};

    /**
     * Reads the plot area's axes into the chart's horizontal and vertical axes; an axis the chart
     * lacks is passed over, and so are all for a chart without axes (one ShapeCollection.addChart made).
     */
    static void readAxes(IAxesManager axes, PlotAreaElement plotArea, ChartPartContext context)
    {
        if (axes == null)
            return;
        MathReadContext readContext = context.getContext().getReadContext();
        for (AxisElementData element : plotArea.getAxes())
        {
            NamedValue scaling = element.getScaling();
            boolean values = scaling != null && "valScaling".equals(scaling.getName());
            Axis axis = (Axis) (values ? axes.getVerticalAxis() : axes.getHorizontalAxis());
            if (axis == null)
                continue;
            axis.setVisible(!element.isHidden());
            axis.setTitle(element.getTitle() != null);
            ChartTitleSerializer.readTitle(axis.getTitle(), element.getTitle(), readContext);
            axis.setShowMajorGridLines(element.getMajorGridlines() != null);
            axis.setShowMinorGridLines(element.getMinorGridlines() != null);
            NumberFormatElementData numFmt = element.getNumFmt();
            if (numFmt != null)
            {
                axis.setNumberFormat(numFmt.getFormatCode());
                axis.setNumberFormatLinkedToSource(numFmt.getSourceLinked() != null
                        && XmlConvert.toBoolean(numFmt.getSourceLinked()));
            }
            if (values)
                readScaling(axis, (ValScalingElement) scaling.getValue());
            TxPrSerializer.read(axis.getTextFormat(), element.getTxPr(), readContext);
        }
    }

    private static void readScaling(Axis axis, ValScalingElement scaling)
    {
        for (int i = 0; i < SCALING_NAMES.length; i++)
        {
            String value = scaling.getValue(SCALING_NAMES[i]);
            if (value == null || "auto".equals(value))
                continue;
            double number = XmlConvert.toDouble(value);
            switch (i)
            {
                case 0:
                    axis.setMaxValue(number);
                    break;
                case 1:
                    axis.setMinValue(number);
                    break;
                case 2:
                    axis.setMajorUnit(number);
                    break;
                default:
                    axis.setMinorUnit(number);
                    break;
            }
        }
    }

    /**
     * Writes the chart's horizontal axis (id 0, category scaling) and vertical axis (id 1, value
     * scaling) as axes of the plot area; a chart without axes writes none.
     */
    static void writeAxes(IChart chart, PlotAreaElement plotArea, PptxSerializationContext context)
    {
        if (chart.getAxes() == null)
            return;
        writeAxis((Axis) chart.getAxes().getHorizontalAxis(), 0, plotArea, context);
        writeAxis((Axis) chart.getAxes().getVerticalAxis(), 1, plotArea, context);
    }

    private static void writeAxis(Axis axis, long id, PlotAreaElement plotArea, PptxSerializationContext context)
    {
        if (axis == null)
            return;
        final AxisElementData element = plotArea.getAxisFactory().invoke();
        element.setId(id);
        element.setHidden(!axis.isVisible());
        NamedValue scaling = element.getScalingFactory().invoke(id == 0 ? "catScaling" : "valScaling");
        if (id != 0)
            writeScaling(axis, (ValScalingElement) scaling.getValue());
        if (axis.hasTitle())
        {
            ChartTitleSerializer.writeTitle(axis.getTitle(), new TitleElement.TitleFactory()
            {
                @Override
                public AxisTitleElementData create()
                {
                    return element.getTitleFactory().invoke();
                }

                @Override
                public String getDelegateId()
                {
                    return System.identityHashCode(element) + "ChartAxesSyncHelper.writeAxis(title)";
                }
            }, context);
        }
        if (axis.getShowMajorGridLines())
            element.getMajorGridlinesFactory().invoke();
        if (axis.getShowMinorGridLines())
            element.getMinorGridlinesFactory().invoke();
        if (axis.getNumberFormat() != null && axis.getNumberFormat().length() > 0)
        {
            NumberFormatElementData numFmt = element.getNumberFormatFactory().invoke();
            numFmt.setFormatCode(axis.getNumberFormat());
            numFmt.setSourceLinked(axis.isNumberFormatLinkedToSource() ? "1" : "0");
        }
        TxPrSerializer.write(axis.getTextFormat(), element.getTxPrFactory(), context);
    }

    private static void writeScaling(Axis axis, ValScalingElement scaling)
    {
        boolean[] automatic = {axis.isAutomaticMaxValue(), axis.isAutomaticMinValue(), axis.isAutomaticMajorUnit(),
                axis.isAutomaticMinorUnit()};
        double[] numbers = {axis.getMaxValue(), axis.getMinValue(), axis.getMajorUnit(), axis.getMinorUnit()};
        for (int i = 0; i < SCALING_NAMES.length; i++)
            scaling.setValue(SCALING_NAMES[i], automatic[i] ? "auto" : XmlConvert.toString(numbers[i]));
    }
}
