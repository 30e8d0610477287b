/*
 * Measures, places and draws chart data labels, and turns their values into display strings.
 * measureDataLabel and layoutDataLabel build the label text the same way: series name, category or
 * X value, Y value and bubble size, joined by the label separator; a non-empty custom text frame
 * replaces all of that. measureDataLabel returns the size that text would occupy. layoutDataLabel
 * sets the frame bounds, draws the legend key and then the text, switching to red for negative
 * values whose linked format has a [Red] section. formatLabelValue does all value formatting and
 * converts Excel serial numbers to dates when the format looks like a date. The class holds no
 * instance state, so its copy and equality members only create or compare empty instances.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.diagnostics.ExceptionFilter;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.TimeInterval;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Only static helpers plus the struct copy and equality members, which work on an object with no
 * fields.
 */
class DataLabelHelper extends Struct
{
    public DataLabelHelper()
    {
    }

    /**
     * Maps a numeric code to one of four weights: 6, 2, 7 or 1. The lookup is a fixed table with
     * no arithmetic, so a code's weight is read straight off its case group.
     */
    static int weightForCode(int code)
    {
        switch (code)
        {
            case 79:
            case 0:
            case 3:
            case 6:
            case 7:
            case 10:
            case 11:
            case 14:
            case 15:
            case 18:
            case 33:
            case 34:
            case 38:
            case 41:
            case 44:
                return 6;
            case 1:
            case 2:
            case 4:
            case 5:
            case 8:
            case 9:
            case 12:
            case 13:
            case 16:
            case 17:
            case 32:
            case 35:
            case 36:
            case 37:
            case 39:
            case 40:
            case 42:
            case 43:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 66:
            case 67:
                return 2;
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 68:
            case 69:
                return 7;
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
                return 1;
            // Any code not listed, including negative ones, gets 2, the same weight as the second
            // group.
            default:
                return 2;
        }
    }

    /**
     * Padding in pixels around a drawn label frame, and the horizontal room reserved on each side
     * for a legend key in layoutDataLabel.
     */
    static int legendKeySpacing = 3;

    /**
     * Same test as isNegativeRedFormat, but returns a colour: pure opaque red when the test
     * passes, otherwise the given fallback.
     */
    static ArgbColor pickNegativeRedColor(Object numberValue, String numberFormat, ArgbColor fallback)
    {
        // No format means no [Red] section, and only Double or Integer values can be negative
        // here, so anything else keeps the fallback.
        if (StringUtil.isNullOrEmpty(numberFormat)) return fallback;
        if (!(TypeChecker.isInstanceOf(numberValue, Double.class) || TypeChecker.isInstanceOf(numberValue, Integer.class))) return fallback;
        // The match ignores case because the format is lower-cased first, so "[Red]" and "[RED]"
        // both count. The tag must also sit past the first character. For example, in "0;[Red]-0"
        // it starts at index 2.
        if (StringUtil.indexOf(StringUtil.toLower(numberFormat), "[red]") <= 0) return fallback;
        // Integers are widened to double so that a single sign test covers both boxed types.
        double n = TypeChecker.isInstanceOf(numberValue, Double.class) ? ((Double)numberValue).doubleValue() : ((Integer)numberValue).intValue();
        return n < 0.0 ? ArgbColor.fromArgb(0xFFFF0000) : fallback;
    }

    /**
     * Returns the pixel size the label for one point would need, or 0 by 0 when nothing would be
     * shown. The text is measured within hintWidth and half the chart height. When the legend key
     * is shown, its width is added to the text width, while the height stays the text height.
     */
    static SizeF measureDataLabel(List<ChartSeriesAdapter2> dataSeriesList, int seriesIndex,
                                  int labelIndex, int hintWidth,
                                  ChartLayout layoutContext, AxisLayout axis)
    {
        ChartSeriesAdapter2 series = dataSeriesList.get_Item(seriesIndex);
        DataPoint2 point = series.getPoints().get_Item(labelIndex);
        DataLabelTextBuilder2 rendererHandler = point.getDataLabelBuilder();

        // A hidden label with no custom text takes no space. A hidden label that still has custom
        // text is measured.
        if (!rendererHandler.getLabel().isVisible() && "".equals(rendererHandler.buildTextFrame().getText()))
            return new SizeF(0, 0);

        boolean categoryPresent;
        List<CategoryNode> categories;
        // Orientation 0 selects the primary category collection, and any other value selects the
        // secondary one. categoryPresent only checks that the chart data actually holds categories
        // for that axis.
        if (axis.getAxisOrientation() == 0)
        {
            IChartCategoryCollection chartCategories = layoutContext.getChart().getChartData().getCategories();
            categoryPresent = chartCategories != null && chartCategories.size() > 0;
            categories = layoutContext.getPrimaryCategories();
        }
        else
        {
            IChartCategoryCollection chartCategories = layoutContext.getChart().getChartData().getSecondaryCategories();
            categoryPresent = chartCategories != null && chartCategories.size() > 0;
            categories = layoutContext.getSecondaryCategories2();
        }

        String localNumberFormat = rendererHandler.getLabel().getDataLabelFormat().getNumberFormat();
        // True when the format is linked to source or equals "General". For example, unlinked with
        // "0.00" gives false, and unlinked with "General" gives true.
        boolean isNumberFormatLinkedToSource = !(!rendererHandler.getLabel().getDataLabelFormat().isNumberFormatLinkedToSource() && !"General".equals(rendererHandler.getLabel().getDataLabelFormat().getNumberFormat()));
        String categoryName = series.getName();

        String xValue;
        boolean simpleXValue = false;

        // Scatter-like series take their category text from the point's X value. When the format
        // is linked, the point's own X format replaces the label format.
        if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(series.getSeries().getType()))
        {
            Double xVal = point.getXValue();
            xValue = formatLabelValue(xVal, localNumberFormat, false);
            if (isNumberFormatLinkedToSource)
                xValue = formatLabelValue(xVal, point.getXValueFormat(), false);
        }
        else
        {
            // Category formats apply only when linked. A null format then falls back to the axis
            // number format.
            if (categoryPresent)
            {
                // Indices beyond the category list get an empty format and later an empty string,
                // instead of an out-of-range read.
                String categoryFormat = labelIndex < categories.size() ? categories.get_Item(labelIndex).getFormatCode() : "";
                simpleXValue = (labelIndex < categories.size()) && categories.get_Item(labelIndex).isNumberFormatUpdated();

                if (isNumberFormatLinkedToSource)
                    localNumberFormat = categoryFormat;
                // Treating the value as a time serial is allowed only when the category's format
                // was updated and the label's format is linked.
                simpleXValue = simpleXValue && isNumberFormatLinkedToSource;
                if (localNumberFormat == null)
                    localNumberFormat = axis.getAxis().getNumberFormat();
                if (labelIndex < categories.size())
                {
                    Object categoryObject = categories.get_Item(labelIndex).getValue();
                    // A sort value of -1 marks a category value that cannot be ordered, and it is
                    // shown as empty text.
                    xValue = AxisScaleCalculator.toSortValue(categoryObject, false) == -1 ? "" : formatLabelValue(categories.get_Item(labelIndex).getValue(), localNumberFormat, simpleXValue);
                }
                else
                    xValue = "";
            }
            else
            {
                // Without chart categories, the axis' own item list supplies the text. Labels past
                // its end stay empty.
                xValue = labelIndex >= axis.items.size() ? "" : formatLabelValue(axis.items.get_Item(labelIndex), localNumberFormat, false);
            }
        }

        AxisLayout valueAxis = AxisScaleHelper.getValueAxis(axis);
        double yVal = point.getYValue();
        // Log axes show the converted log value. Linear axes scale the value by the display unit
        // factor. The two branches never both apply.
        if (valueAxis.getAxis().isLogarithmic()) yVal = valueAxis.toLogValue(yVal);
        if (!valueAxis.getAxis().isLogarithmic()) yVal *= AxisScaleHelper.getDisplayUnitFactor(valueAxis);

        String yValue = formatLabelValue(yVal, localNumberFormat, simpleXValue);
        // When linked, the Y value is formatted again with the point's source format if the
        // series' default label format is linked, and with the point's Y format otherwise.
        if (isNumberFormatLinkedToSource)
        {
            IDataLabelFormat dataLabelFormat = rendererHandler.getLabel().getSeries().getLabels().getDefaultDataLabelFormat();
            // This chooses between the two Y formats based on the series-level default, not on the
            // label's own linked flag.
            String nmbFrmt = dataLabelFormat.isNumberFormatLinkedToSource() ? point.getSourceYValueFormat() : point.getYValueFormat();
            yValue = formatLabelValue(yVal, nmbFrmt, false);
        }

        // Bubble value
        String bubbleSize = formatLabelValue(point.getBubbleSize(), localNumberFormat, simpleXValue);
        // Bubble sizes follow the same rule: the label format first, then the point's bubble
        // format if linked.
        if (isNumberFormatLinkedToSource)
            bubbleSize = formatLabelValue(point.getBubbleSize(), point.getBubbleSizeFormat(), false);

        // Separator
        String separator = getLabelSeparator(rendererHandler.getLabel());

        // Style and shape
        com.aspose.slides.internal.graphics.FontInfo textStyle = rendererHandler.getScaledFont();
        // The rotation is passed to the measurer as an int, so any fraction is dropped.
        int labelShape = TypeChecker.toInt(rendererHandler.getRotation(), 13);

        SizeF desiredSize = new SizeF(0, 0);
        IDataLabelFormat dataFormat = rendererHandler.getLabel().getDataLabelFormat();
        // Only the key's size is needed here. It is added to the width at the end.
        if (dataFormat.getShowLegendKey())
        {
            SizeF szk = LegendLayoutHelper.getLegendKeySize(layoutContext);
            szk.copyTo(desiredSize);
        }

        String labelText;
        // A custom text frame wins over every show flag. The parts are added in a fixed order, and
        // a separator goes in only when text already exists. For example, with category "Q1",
        // value "12" and ", " as separator, the text is "Q1, 12".
        if (StringUtil.isNullOrEmpty(rendererHandler.buildTextFrame().getText()))
        {
            labelText = "";
            // The series name is stored in categoryName, so "show series name" adds the series
            // name, not a category.
            if (dataFormat.getShowSeriesName())
                labelText = StringUtil.concat("", categoryName);
            if (dataFormat.getShowCategoryName())
            {
                if (!labelText.equals("")) labelText = StringUtil.concat(labelText, separator);
                labelText = StringUtil.concat(labelText, xValue);
            }
            if (dataFormat.getShowValue())
            {
                if (!labelText.equals("")) labelText = StringUtil.concat(labelText, separator);
                labelText = StringUtil.concat(labelText, yValue);
            }
            if (dataFormat.getShowBubbleSize() && ChartTypeCharacterizer.isChartTypeBubble(series.getSeries().getType()))
            {
                if (!labelText.equals("")) labelText = StringUtil.concat(labelText, separator);
                labelText = StringUtil.concat(labelText, bubbleSize);
            }
        }
        else
        {
            labelText = rendererHandler.buildTextFrame().getText();
        }

        // Measuring
        FrameSize szz = TextMeasurer2.measure(labelText, labelShape, textStyle, new SizeF(hintWidth, layoutContext.getChartHeight() * 0.5f).copy(), 1, 1).getSize();

        // An empty label returns zero size, and a legend key alone never gives it width.
        if(labelText.equals("")) return new SizeF(0, 0);

        // The key sits beside the text, so widths add while the height stays the text height.
        if (dataFormat.getShowLegendKey())
        {
            return new SizeF(szz.getWidth() + desiredSize.getWidth(), szz.getHeight());
        } else {
            return new SizeF(szz.getWidth(), szz.getHeight());
        }
    }

    /**
     * Converts an Excel serial day count to a date and time from the 1899-12-30 epoch. Negative
     * serials return the epoch itself.
     */
    private static ConvertTarget excelSerialToDateTime(double serial) {
        final ConvertTarget erad = new ConvertTarget(1899, 12, 30, 0, 0, 0);

        if (serial < 0.0) return erad;

        // Serials above about 2958465.99 are capped at 9999-12-31 23:59:59, the largest
        // representable moment.
        if (serial > 2.95846599E06) return new ConvertTarget(9999, 12, 31, 23, 59, 59);

        // Below serial 60 one extra day is added, which matches Excel's fictitious 1900-02-29. For
        // example, serial 1 becomes 1899-12-30 plus 2 days, which is 1900-01-01, and serial 61
        // becomes 1900-03-01.
        return ConvertTarget.add(erad, TimeInterval.fromDays(serial < 60.0 ? 1.0 + serial : serial)).copy();
    }

    /** The label's separator; an empty one becomes ", ", as the label is both measured and drawn. */
    static String getLabelSeparator(DataLabel dl)
    {
        return "".equals(dl.getDataLabelFormat().getSeparator()) ? ", " : dl.getDataLabelFormat().getSeparator();
    }

    /**
     * Turns a label value into text. Null becomes "". A null format gives plain text, with doubles
     * going through FloatingPointChecks. Numbers under a date-like format are read as Excel
     * serials and formatted as dates. Everything else goes to FormatCodes.
     */
    static String formatLabelValue(Object value, String numberFormat, boolean excelTimeSerial)
    {
        if (value == null) return "";
        if (numberFormat == null)
        {
            if (value instanceof Double) return FloatingPointChecks.format((Double) value);
            return value.toString();
        }

        try
        {
            // Only Double or Integer values are converted to dates. A date-looking format applied
            // to a string value goes straight to FormatCodes.
            if (isDateNumberFormat(numberFormat) && (TypeChecker.isInstanceOf(value, Double.class) || TypeChecker.isInstanceOf(value, Integer.class)))
            {
                ConvertTarget dateTime = new ConvertTarget();
                if (TypeChecker.isInstanceOf(value, Double.class))
                {
                    excelSerialToDateTime(TypeChecker.unbox(value, double.class).doubleValue()).copyTo(dateTime);
                    return FormatCodes.format(dateTime.copy(), numberFormat, excelTimeSerial);
                }
                excelSerialToDateTime(((Integer)value).intValue()).copyTo(dateTime);
                return FormatCodes.format(dateTime.copy(), numberFormat, excelTimeSerial);
            }
            // Non-date values are always formatted with the serial flag off, whatever the caller
            // passed.
            return FormatCodes.format(value, numberFormat, false);
        }
        catch (RuntimeException ex)
        {
            // A formatting failure is passed to the exception filter, and then the unformatted
            // value is returned. A bad user format therefore never stops the label from being
            // drawn.
            ExceptionFilter.handle(ex);
            return value instanceof Double ? FloatingPointChecks.format(((Double) value).doubleValue()) : value.toString();
        }
    }

    /**
     * Sets the label's frame bounds from a computed position and size. When the label has no
     * manual offset, it sits at the position with its width trimmed at the chart's right edge.
     * Otherwise the position is clamped into the plot area and then moved by the manual offset,
     * which is a fraction of the chart size.
     */
    static void positionDataLabel(float finalX, float finalY,
                                  DataLabelTextBuilder2 dataLabelElement,
                                  SizeF labelSize,
                                  ChartLayout layoutContext)
    {
        if (dataLabelElement.isOffsetUndefined())
        {
            dataLabelElement.labelRenderer.bounds = new RectangleConverter(
                    DoubleMath.coordinateToInt(finalX),
                    DoubleMath.coordinateToInt(finalY),
                    DoubleMath.extentToInt(labelSize.getWidth()),
                    DoubleMath.extentToInt(labelSize.getHeight())
            );
            float labelRightX = ((float)dataLabelElement.labelRenderer.bounds.getX() + dataLabelElement.labelRenderer.bounds.getWidth() );
            float chartRight = layoutContext.getChart().getX() + layoutContext.getChart().getWidth();
            // Trimming only the width keeps the left edge fixed. For example, x 90 with width 30
            // and a chart right edge of 100 gives a width of 10.
            if (labelRightX > chartRight)
            {
                dataLabelElement.labelRenderer.bounds.setWidth(TypeChecker.toInt(dataLabelElement.labelRenderer.bounds.getWidth() - (labelRightX - chartRight), 13));
            }
        }
        else
        {
            // The negated comparison also catches NaN, so unset or negative coordinates snap to
            // the plot origin.
            if (!(finalX >= (float) 0))
                finalX = layoutContext.getX3();
            if (!(finalY >= (float) 0))
                finalY = layoutContext.getY3();
            // This pulls the label back so that its far edge stays inside the plot area. For
            // example, width 40 at x 380, with X3 0 and chart width 400, moves it to x 360.
            if (!(labelSize.getWidth() + finalX <= layoutContext.getX3() + layoutContext.getChartWidth()))
                finalX = layoutContext.getChartWidth() - labelSize.getWidth() + layoutContext.getX3();
            if (!(labelSize.getHeight() + finalY <= layoutContext.getY3() + layoutContext.getChartHeight()))
                finalY = layoutContext.getChartHeight() - labelSize.getHeight() + layoutContext.getY3();

            float dataLabelX = dataLabelElement.getLabel().getX();
            float dataLabelY = dataLabelElement.getLabel().getY();

            // Bar charts lay the category axis vertically, so a reversed category axis flips the Y
            // offset and a reversed value axis flips the X offset. Column charts below do the
            // opposite.
            if (ChartTypeCharacterizer.isChartTypeBar(dataLabelElement.getParentSeries().getChart().getType()))
            {
                if (dataLabelElement.getParentSeries().getCategoryAxisLayout().getAxis() != null && dataLabelElement.getParentSeries().getCategoryAxisLayout().getAxis().isPlotOrderReversed())
                    dataLabelY *= -1.0f;
                if (dataLabelElement.getParentSeries().getValueAxisLayout().getAxis() != null && dataLabelElement.getParentSeries().getValueAxisLayout().getAxis().isPlotOrderReversed())
                    dataLabelX *= -1.0f;
            }
            if (ChartTypeCharacterizer.isChartTypeColumn(dataLabelElement.getParentSeries().getChart().getType()))
            {
                if (dataLabelElement.getParentSeries().getCategoryAxisLayout().getAxis() != null && dataLabelElement.getParentSeries().getCategoryAxisLayout().getAxis().isPlotOrderReversed())
                    dataLabelX *= -1.0f;
                if (dataLabelElement.getParentSeries().getValueAxisLayout().getAxis() != null && dataLabelElement.getParentSeries().getValueAxisLayout().getAxis().isPlotOrderReversed())
                    dataLabelY *= -1.0f;
            }

            // Manual offsets are fractions of the chart size. For example, an X offset of 0.1 on a
            // 400-pixel chart shifts the label 40 pixels.
            dataLabelElement.labelRenderer.bounds = new RectangleConverter(
                    TypeChecker.toInt(Float.valueOf(DoubleMath.coordinateToInt(finalX) + layoutContext.getChartWidth() * dataLabelX), 13),
                    DoubleMath.coordinateToInt(finalY) + TypeChecker.toInt(Float.valueOf(layoutContext.getChartHeight() * dataLabelY), 13),
                    DoubleMath.extentToInt(labelSize.getWidth()),
                    DoubleMath.extentToInt(labelSize.getHeight())
            );
        }
    }

    /**
     * Convenience overload that turns integer bounds into a float rectangle before laying out.
     */
    static void layoutDataLabelAt(List<ChartSeriesAdapter2> dataSeriesList, int seriesIndex, int labelIndex, RectangleConverter labelRect, ChartLayout layoutContext, AxisLayout axis)
    {
        layoutDataLabel(dataSeriesList, seriesIndex, labelIndex, new RectangleF(labelRect.getX(), labelRect.getY(), labelRect.getWidth(), labelRect.getHeight()).copy(), layoutContext, axis);
    }

    /**
     * Draws one point's label in the given rectangle. It builds the label text, sets the frame
     * bounds with padding, draws the legend key when shown, then draws the text in the remaining
     * area.
     */
    static void layoutDataLabel(List<ChartSeriesAdapter2> dataSeriesList, int seriesIndex, int labelIndex, RectangleF labelRectangle, ChartLayout layoutContext, AxisLayout axis)
    {
        ChartSeriesAdapter2 dataSeries = dataSeriesList.get_Item(seriesIndex);
        DataPoint2 dataPoint = dataSeries.getPoints().get_Item(labelIndex);
        DataLabelTextBuilder2 rendererHandler = dataPoint.getDataLabelBuilder();

        // Skip hidden labels that have no custom text.
        if (!rendererHandler.getLabel().isVisible() && "".equals(rendererHandler.buildTextFrame().getText()))
            return;

        // Skip when the label lies outside the visible area.
        if (FloatChecks.isNaN(rendererHandler.getLabel().getY()))
        {
            // A NaN Y means no manual position. Such a label is dropped if it starts above the top
            // or ends below the plot's bottom edge, instead of being clipped.
            if (labelRectangle.getY() < (float) 0 || labelRectangle.getBottom() > layoutContext.getY3() + layoutContext.getChartHeight())
                return;
        }

        RectangleF drawingRect;
        // 3D charts run the rectangle through positionDataLabel and draw at the bounds it stores.
        // 2D charts use the rectangle as given.
        if (!ChartTypeCharacterizer.is3DChart(layoutContext.getChart().getType()))
            drawingRect = labelRectangle;
        else
        {
            // positionDataLabel writes labelRenderer.bounds, which is read back on the next line.
            positionDataLabel(labelRectangle.getX(), labelRectangle.getY(), rendererHandler, labelRectangle.getSize().copy(), layoutContext);
            RectangleConverter rect = rendererHandler.labelRenderer.bounds.copy();
            drawingRect = new RectangleF(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
        }
        // clampToBounds works on an array, so the single rectangle is wrapped and the clamped
        // result is copied back out.
        RectangleF[] arrFloat = new RectangleF[]{drawingRect};
        layoutContext.clampToBounds(arrFloat);
        arrFloat[0].copyTo(drawingRect);
        boolean simpleXValue = false;

        List<CategoryNode> categories;
        boolean useCategoryNames;

        if (axis.getAxisOrientation() == 0)
        {
            IChartCategoryCollection chartCategories = layoutContext.getChart().getChartData().getCategories();
            useCategoryNames = chartCategories != null && chartCategories.size() > 0;
            categories = layoutContext.getPrimaryCategories();
        }
        else
        {
            IChartCategoryCollection chartCategories = layoutContext.getChart().getChartData().getSecondaryCategories();
            useCategoryNames = chartCategories != null && chartCategories.size() > 0;
            categories = layoutContext.getSecondaryCategories2();
        }

        // Set only when a linked category or X format has a [Red] section and the value is
        // negative.
        boolean redGreenPool = false;

        // Number format and related variables
        String numberFormat = rendererHandler.getLabel().getDataLabelFormat().getNumberFormat();
        // Same linked-or-General rule as in measureDataLabel, so measuring and drawing agree on
        // every format choice.
        boolean isNumberFormatLinkedToSource = !(!rendererHandler.getLabel().getDataLabelFormat().isNumberFormatLinkedToSource() && !"General".equals(rendererHandler.getLabel().getDataLabelFormat().getNumberFormat()));
        String categoryName = dataSeries.getName();
        String xValue = "";
        String yValue = "";
        String bubbleSize = "";

        if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(dataSeries.getSeries().getType()))
        {
            Double value = dataPoint.getXValue();
            xValue = formatLabelValue(value, numberFormat, false);
            if (isNumberFormatLinkedToSource)
            {
                xValue = formatLabelValue(value, dataPoint.getXValueFormat(), false);
                // Only the X path checks the point's own X format for red. The unlinked label
                // format never turns text red.
                redGreenPool = isNegativeRedFormat(value, dataPoint.getXValueFormat());
            }
        }
        else
        {
            if (useCategoryNames)
            {
                String subCategoryName = labelIndex < categories.size() ? categories.get_Item(labelIndex).getFormatCode() : "";
                simpleXValue = (labelIndex < categories.size()) && categories.get_Item(labelIndex).isNumberFormatUpdated();

                if (isNumberFormatLinkedToSource)
                    numberFormat = subCategoryName;
                simpleXValue = simpleXValue && isNumberFormatLinkedToSource;
                if (numberFormat == null) numberFormat = axis.getAxis().getNumberFormat();
                if (labelIndex < categories.size())
                {
                    Object categoryObject = categories.get_Item(labelIndex).getValue();
                    int sortValue = AxisScaleCalculator.toSortValue(categoryObject, false);
                    xValue = sortValue == -1 ? "" : formatLabelValue(categories.get_Item(labelIndex).getValue(), numberFormat, simpleXValue);
                    // The red test uses the category format that replaced the label format above,
                    // so it follows the source.
                    redGreenPool = isNumberFormatLinkedToSource ? isNegativeRedFormat(categoryObject, numberFormat) : false;
                }
                else
                {
                    xValue = "";
                }
            }
            else
            {
                xValue = labelIndex >= axis.items.size() ? "" : formatLabelValue(axis.items.get_Item(labelIndex), numberFormat, false);
                // The index guard is repeated here so that the red test never reads past the axis
                // items.
                redGreenPool = isNumberFormatLinkedToSource && labelIndex < axis.items.size() ? isNegativeRedFormat(axis.items.get_Item(labelIndex), numberFormat) : false;
            }
        }

        // Y Value
        AxisLayout valueAxis = AxisScaleHelper.getValueAxis(axis);
        double valueY = dataPoint.getYValue();
        // The value is converted exactly as in measureDataLabel, so the measured and drawn texts
        // match.
        if (valueAxis.getAxis().isLogarithmic()) valueY = valueAxis.toLogValue(valueY);
        if (!valueAxis.getAxis().isLogarithmic()) valueY *= AxisScaleHelper.getDisplayUnitFactor(valueAxis);
        yValue = formatLabelValue(valueY, numberFormat, simpleXValue);
        boolean valueRedGreenPool = false;
        // Formatting uses the source or point Y format, but the red test always uses the point's Y
        // format.
        if (isNumberFormatLinkedToSource)
        {
            IDataLabelFormat dataLabelFormat = rendererHandler.getLabel().getSeries().getLabels().getDefaultDataLabelFormat();
            String nmbFrmt = dataLabelFormat.isNumberFormatLinkedToSource() ? dataPoint.getSourceYValueFormat() : dataPoint.getYValueFormat();
            yValue = formatLabelValue(valueY, nmbFrmt, false);
            // This is kept separate from redGreenPool, and either one turns the whole label red.
            valueRedGreenPool = isNegativeRedFormat(valueY, dataPoint.getYValueFormat());
        }

        // Bubble value
        bubbleSize = formatLabelValue(dataPoint.getBubbleSize(), numberFormat, simpleXValue);
        // Bubble text is built even for non-bubble series, but it is added only for bubble charts.
        if (isNumberFormatLinkedToSource)
            bubbleSize = formatLabelValue(dataPoint.getBubbleSize(), dataPoint.getBubbleSizeFormat(), false);

        String text = "";
        String separator = getLabelSeparator(rendererHandler.getLabel());

        // Data label styling and text
        com.aspose.slides.internal.graphics.FontInfo textStyle = rendererHandler.getScaledFont();
        // A copy of the render state, so that turning it red later leaves the builder's own colour
        // untouched.
        ArgbColor fillColor = rendererHandler.getRenderState().copy();
        int labelShape = TypeChecker.toInt(rendererHandler.getRotation(), 13);

        // Read even when no key is shown, but used only inside the key branches.
        SizeF legendKeySize = LegendLayoutHelper.getLegendKeySize(layoutContext).copy();
        int x = TypeChecker.toInt(drawingRect.getX(), 13);
        int y = TypeChecker.toInt(drawingRect.getY(), 13);
        int cx = TypeChecker.toInt(drawingRect.getWidth(), 13);
        int cy = TypeChecker.toInt(drawingRect.getHeight(), 13);
        IDataLabelFormat dataFormat = rendererHandler.getLabel().getDataLabelFormat();

        // Label frame bounds, widened for the legend key if it is shown.
        int labelLeft = dataFormat.getShowLegendKey() ? x - legendKeySpacing : x;
        // The frame always grows by the spacing above and below. It grows on the left only with a
        // key. For example, a rect of (10,20,50,12) with a key gives a frame of (7,17,56,18).
        int labelTop = y - legendKeySpacing;
        int labelWidth;
        if (dataFormat.getShowLegendKey())
            labelWidth = cx + legendKeySpacing * 2;
        else
            labelWidth = cx;
        // Both the top and the bottom padding are added to the height.
        int padding = legendKeySpacing * 2;
        // Bounds must be set before applyStyles, which styles this frame.
        rendererHandler.labelRenderer.bounds = new RectangleConverter(labelLeft, labelTop, labelWidth, cy + padding);
        rendererHandler.labelRenderer.applyStyles();

        // Draw the legend key and shift the text area past it.
        if (dataFormat.getShowLegendKey())
        {
            RectangleF legendKeyRect = new RectangleF(drawingRect.getX(), drawingRect.getY(), legendKeySize.getWidth(), legendKeySize.getHeight());
            LegendLayoutHelper.drawPointKey(legendKeyRect.copy(), dataSeries, dataPoint);
            // The text area starts after the key and narrows by the same amount, so the key and
            // the text never overlap.
            x += TypeChecker.toInt(legendKeySize.getWidth(), 13);
            cx -= TypeChecker.toInt(legendKeySize.getWidth(), 13);
        }
        // Text assembly mirrors measureDataLabel, so the drawn text is the one that was measured.
        if (StringUtil.isNullOrEmpty(rendererHandler.buildTextFrame().getText()))
        {
            if (dataFormat.getShowSeriesName())
                text = StringUtil.concat("", categoryName);
            if (dataFormat.getShowCategoryName())
            {
                if (!"".equals(text)) text = StringUtil.concat(text, separator);
                text = StringUtil.concat(text, xValue);
            }
            if (dataFormat.getShowValue())
            {
                if (!"".equals(text)) text = StringUtil.concat(text, separator);
                text = StringUtil.concat(text, yValue);
            }
            if (dataFormat.getShowBubbleSize() && ChartTypeCharacterizer.isChartTypeBubble(dataSeries.getSeries().getType()))
            {
                if (!"".equals(text)) text = StringUtil.concat(text, separator);
                text = StringUtil.concat(text, bubbleSize);
            }
        }
        else
        {
            text = rendererHandler.buildTextFrame().getText();
        }

        // Data-label text
        RectangleConverter realBounds = new RectangleConverter(x, y, cx, cy);
        // Negative values with a [Red] number format are drawn in red.
        if (redGreenPool || valueRedGreenPool) ArgbColor.fromArgb(0xFFFF0000).copyTo(fillColor);
        // The text is drawn in the area left after the key, not in the padded frame.
        TextMeasurer2.drawText(RectangleF.fromRectangle(realBounds).copy(), text, labelShape, textStyle, fillColor.copy(), 1, 2, layoutContext);
    }

    /**
     * True only for a negative Double or Integer whose format contains "[red]" in any case after
     * its first character. Null or empty formats and other value types give false.
     */
    static boolean isNegativeRedFormat(Object value, String format)
    {
        if (StringUtil.isNullOrEmpty(format)) return false;
        if (!(TypeChecker.isInstanceOf(value, Double.class) || TypeChecker.isInstanceOf(value, Integer.class))) return false;
        // For example, "0;[Red]-0" with -3 gives true, and the same format with 3 gives false.
        if (StringUtil.indexOf(StringUtil.toLower(format), "[red]") <= 0) return false;

        double n = TypeChecker.isInstanceOf(value, Double.class) ? ((Double)value).doubleValue() : ((Integer)value).intValue();
        return n < 0;
    }

    /**
     * Treats a format as a date or time format if it contains any listed token, either as written
     * or after upper-casing. Lower-case "d/m/yyyy" therefore matches through "D/M" or "YYYY". The
     * escaped tokens are matched the same way.
     */
    private static boolean isDateNumberFormat(String numberFormat)
    {
        String[] mmmTemp = new String[]{
                "MMM",
                "DD",

                "YYYY",
                "YY",

                "M/",
                "/M",
                "/D", 
                "D/",
                "/Y", 
                "Y/",
                "-M",
                "M-",
                "-D", 
                "D-",
                "-Y", 
                "Y-",
                "MM/DD",
                "DD/MM",
                "M/D", 
                "D/M",
                "MM-DD",
                "DD-MM",
                "M-D", 
                "D-M",
                "H:MM",
                "MM:SS",
                "\u0414\u043a",
                "\u0424\u0412",
                "\u0418\u0425",
                "\u041a\u00b1",
                "\u00b7\u0426",
                "\u0413\u043b",
                "MM"
        };
        // The loop stops at the first token found, so the order affects speed but not the result.
        for (int i = 0; i < mmmTemp.length; i++)
        {
            if (StringUtil.indexOf(numberFormat, mmmTemp[i]) != -1) return true;
            if (StringUtil.indexOf(StringUtil.toUpper(numberFormat), mmmTemp[i]) != -1) return true;
        }
        return false;
    }

    /**
     * Like getLabelSeparator, except that an empty separator becomes a newline when only category
     * name and percentage are shown, and ", " otherwise.
     */
    static String getEffectiveSeparator(DataLabel dataLabel)
    {
        IDataLabelFormat dataFormat = dataLabel.getDataLabelFormat();
        // For example, category and percentage shown without value or series name gives "\n", so
        // the two parts appear on separate lines.
        return "".equals(dataFormat.getSeparator())
                ? (dataFormat.getShowCategoryName() && dataFormat.getShowPercentage() && !dataFormat.getShowSeriesName() && !dataFormat.getShowValue()
                ? "\n"
                : ", ")
                : dataFormat.getSeparator();
    }

    /**
     * With no fields to compare, any two instances count as the same.
     */
    private boolean isSameAs(DataLabelHelper other)
    {
        return true;
    }

    @Override
    public Object Clone()
    {
        return this.createCopy();
    }

    @Override
    public void CloneTo(Object target)
    {
        this.copyStateTo((DataLabelHelper) target);
    }

    @Override
    public Object clone()
    {
        return this.createCopy();
    }

    /**
     * Creates a new empty instance. copyStateTo has nothing to transfer.
     */
    public DataLabelHelper createCopy()
    {
        DataLabelHelper copy = new DataLabelHelper();
        this.copyStateTo(copy);
        return copy;
    }

    /**
     * No fields exist, so there is nothing to copy.
     */
    public void copyStateTo(DataLabelHelper target)
    {
    }

    /**
     * Null and other types are unequal. Any two DataLabelHelper instances are equal because
     * isSameAs returns true.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (ObjectComparer.referenceEquals(null, obj)) return false;
        if (ObjectComparer.referenceEquals(this, obj)) return true;
        if (!(obj instanceof DataLabelHelper)) return false;
        return this.isSameAs((DataLabelHelper) obj);
    }
}
