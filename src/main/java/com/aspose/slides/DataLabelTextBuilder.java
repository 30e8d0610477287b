/*
 * Builds the text of a chart data label from the parts its data label format switches on: a value
 * taken from a cell, the series name, the category, the value and the percentage. buildText asks
 * for each part in that fixed order and joins them with a separator. Each part reads the format
 * from the element's data point. The percentage and category parts cast getGeometry to
 * DataLabelGeometry to read its owner interval, so the builder works with the geometry that
 * created it.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.NumberFormatter;
import com.aspose.slides.ms.System.StringUtil;

class DataLabelTextBuilder extends LabelTextBase {
    public DataLabelTextBuilder(DataPoint2 element) {
        super(element);
    }

    /**
     * When the format is linked to its source the format string is empty, so it falls back to
     * "0%"; an unlinked format in FormatCodes.percentFormats also becomes "0%".
     */
    private String getNumberFormatText() {
        IDataLabelFormat labelStyle = getElement().getDataPoint().getDataLabel().getDataLabelFormat();
        int numberFormatLinkedToSource_Case = 0;
        if (labelStyle.isNumberFormatLinkedToSource()) {
            numberFormatLinkedToSource_Case = 1;
        } else {
            numberFormatLinkedToSource_Case = 0;
        }

        String str;
        if ((numberFormatLinkedToSource_Case == 1)) {
            str = "";
        } else {
            str = labelStyle.getNumberFormat();
        }

        String format = str;
        if ((StringUtil.isNullOrEmpty(format) || FormatCodes.percentFormats.containsItem(format)))
            format = "0%";

        return formatValue(((DataLabelGeometry) getGeometry()).getOwner().getValue(), format);
    }

    private String getCategoryText() {
        // The cast result is checked for null because the owner need not be a SeriesLayout; only a
        // hidden SeriesLayout suppresses the category.
        SeriesLayout layout = (SeriesLayout) TypeChecker.cast(((DataLabelGeometry) getGeometry()).getOwner(), SeriesLayout.class);

        // A negative point index or a hidden series yields the literal "Other" instead of a
        // category.
        if (!(getElement().getPointIndex() < 0) && !(layout != null && layout.isHidden())) {
            ChartSeries series = getElement().getChartContext().getSeries();
            ChartLayout data = getElement().getChartContext().getChartLayout();
            List<CategoryNode> categories;
            if (series.getPlotOnSecondAxis()) {
                categories = data.getSecondaryCategories2();
            } else {
                categories = data.getPrimaryCategories();
            }

            // The category's label serves as the format for its value; past the end of the list
            // the one-based index is used, so index 5 with three categories gives "6".
            return getElement().getPointIndex() < categories.size()
                    ?
                    formatValue(categories.get_Item(getElement().getPointIndex()).getValue(),
                            categories.get_Item(getElement().getPointIndex()).getLabel()) :
                    NumberFormatter.format(getElement().getPointIndex() + 1);

        }
        return "Other";
    }

    /**
     * Without percentage shown and without a linked format, the label's own number format is used;
     * otherwise the element's value format, with empty or percent formats replaced by the
     * element's default format.
     */
    private String getValueText() {
        IDataLabelFormat labelStyle = getElement().getDataPoint().getDataLabel().getDataLabelFormat();
        boolean isLinked = labelStyle.isNumberFormatLinkedToSource();
        boolean useSourceFormat = labelStyle.getShowPercentage() || isLinked;
        double value = getElement().getNumericValue();
        String numberFormat = "";
        if (!useSourceFormat) {
            if (!labelStyle.getShowPercentage())
                numberFormat = labelStyle.getNumberFormat();

            return formatValue(getElement().getNumericValue(), numberFormat);
        }
        String format = getElement().getValueFormat();
        if ("".equals(format) || FormatCodes.percentFormats.containsItem(format)) {
            format = getElement().getDefaultFormat();
        }

        return formatValue(value, format);
    }

    @Override
    protected String buildText() {
        List<String> text = new List<String>();
        DataLabel label = getElement().getDataPoint().getDataLabel();
        IDataLabelFormat labelStyle = label.getDataLabelFormat();
        String separator = ", ";
        int percentage_Case = 0;
        // Category plus percentage alone, with no series name or value, puts the parts on separate
        // lines instead of separating them with ", ".
        if (!labelStyle.getShowSeriesName() && labelStyle.getShowCategoryName() && !labelStyle.getShowValue()
                && labelStyle.getShowPercentage()) {
            percentage_Case = 1;
        } else {
            percentage_Case = 0;
        }

        if ((percentage_Case == 1)) {
            separator = "\n";
        }

        if (labelStyle.getShowLabelValueFromCell()) {
            // Workbook type 2 reads the cell value via toString; any other type uses the label's
            // cached text.
            int type = ((ChartData) label.getChart().getChartData()).getWorkbook().getType();
            String cachedValue = (type == 2)
                    ? label.getValueFromCell().getValue().toString() : label.getCachedText();
            text.addItem(cachedValue);
        }
        if (labelStyle.getShowSeriesName())
            text.addItem(getSeriesNameText());

        if (labelStyle.getShowCategoryName())
            text.addItem(getCategoryText());

        if (labelStyle.getShowValue())
            text.addItem(getValueText());

        if (labelStyle.getShowPercentage())
            text.addItem(getNumberFormatText());

        // The separator passes through formatSeparator before the parts are joined in the order
        // they were added.
        return StringUtil.join(formatSeparator(separator), text.toArray(new String[0]));
    }
}
