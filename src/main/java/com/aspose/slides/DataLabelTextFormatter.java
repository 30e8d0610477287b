package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.ms.System.StringUtil;

class DataLabelTextFormatter extends LabelTextBase {
    public DataLabelTextFormatter(DataPoint2 point) {
        super(point);
    }

    /**
     * Series plotted on the second axis take the secondary categories and axis.
     */
    private String getCategoryLabel() {
        ChartSeries set = getPoint().getSeriesContext().getSeries();
        ChartLayout layout = getPoint().getSeriesContext().getLayout();
        boolean secondAxis = set.getPlotOnSecondAxis();

        // A series of x and y values (scatter, bubble) has no categories: its x value stands for one.
        Object category = ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(set.getType()) ? getPoint().getXValue()
                : ((secondAxis ? layout.getSecondaryCategories2()
                : layout.getPrimaryCategories()).get_Item(getPoint().getCategoryIndex())).getValue();
        String formatCode = getPoint().getChartPoint().getLabel().getDataLabelFormat().getNumberFormat();
        AxisLayout axis = secondAxis ? layout.getSecondaryAxis() : layout.getPrimaryAxis();
        // a date axis' category (its serial number, cached as text) is formatted as the number
        // its date format shows as a date, as the axis labels take it (AxisTickLayout.toDouble)
        Object value = category;
        if (axis.getAxis() != null && axis.getAxis().getCategoryAxisType() == 1 && !Double.isNaN(AxisTickLayout.toDouble(value)))
            value = AxisTickLayout.toDouble(value);

        boolean isDefaultCode = FormatCodes.DEFAULT_FORMATS.containsItem(formatCode);
        // An empty or default format code falls back to the axis's own value formatting, so the
        // label matches the axis text.
        if (isDefaultCode || StringUtil.isNullOrEmpty(formatCode)) {
            return AxisScaleHelper.formatAxisValue(value, axis);
        }

        return formatNumber(value, formatCode);
    }

    private String getValueLabel() {
        IDataLabelFormat format = getPoint().getChartPoint().getLabel().getDataLabelFormat();

        // Source-linked formats and percentage labels use the point's source format. That falls
        // back to the point's default format when it is empty or one of the default codes.
        boolean useRaw = format.isNumberFormatLinkedToSource() || format.getShowPercentage();
        double value = getPoint().getValue();

        String code;
        if (useRaw) {
            code = getPoint().getSourceFormat();
            if ("".equals(code) || FormatCodes.DEFAULT_FORMATS.containsItem(code))
                code = getPoint().getDefaultFormat();
        } else {
            code = format.getNumberFormat();
        }

        return formatNumber(value, code);
    }

    @Override
    protected String buildText() {
        // Parts always appear in the order series name, category, value, for example "S1, Q1, 42"
        // with a comma list separator.
        List<String> texts = new List<String>();

        IDataLabelFormat format = getPoint().getChartPoint().getLabel().getDataLabelFormat();
        // The separator comes from the current culture, with a space added after it.
        String separator = StringUtils.getCurrent().getTextInfo().getListSeparator();

        if (format.getShowSeriesName())
            texts.addItem(getSeriesNameText());
        if (format.getShowCategoryName())
            texts.addItem(getCategoryLabel());
        // A blank point (a c:pt left out of the cache, an empty c:v or an error value such as
        // #N/A, which the chart reader leaves unset) has no value to show: its value part is left
        // out (it showed "NaN").
        if (format.getShowValue() && !Double.isNaN(getPoint().getValue()))
            texts.addItem(getValueLabel());

        return StringUtil.join(StringUtil.concat(localize(separator), " "), texts.toArray(new String[0]));
    }
}
