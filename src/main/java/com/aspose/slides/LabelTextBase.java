package com.aspose.slides;

import com.aspose.slides.ms.System.StringUtil;

/**
 * The text of a data label: which parts of the point's values it shows is the subclass's
 * (buildText); the base keeps the data point, the label element that shows the text (its owner),
 * and the helpers the subclasses share for numbers, the series name and the separator. The
 * subclasses read the data point under several names; each of those accessors returns the same
 * point.
 */
abstract class LabelTextBase {
    private final DataPoint2 dataPoint;
    private ChartLabelBase owner;

    protected LabelTextBase(DataPoint2 dataPoint) {
        this.dataPoint = dataPoint;
    }

    /**
     * The label text, built anew from the point's values and its data label format on each call.
     */
    protected abstract String buildText();

    /**
     * The label text; the same as buildText.
     */
    final String getLabelText() {
        return buildText();
    }

    final DataPoint2 getDataPoint() {
        return dataPoint;
    }

    /** The same as getDataPoint. */
    final DataPoint2 getElement() {
        return dataPoint;
    }

    /** The same as getDataPoint. */
    final DataPoint2 getPoint() {
        return dataPoint;
    }

    /**
     * The label element that shows this text; set when the label is made.
     */
    final ChartLabelBase getOwner() {
        return owner;
    }

    final void setOwner(ChartLabelBase value) {
        owner = value;
    }

    /**
     * The geometry of the label that shows this text: the owner itself.
     */
    final ChartLabelBase getGeometry() {
        return owner;
    }

    /**
     * The value in the number format code, formatted as the chart's data labels are.
     */
    protected final String formatNumber(Object value, String formatCode) {
        return DataLabelHelper.formatLabelValue(value, formatCode, false);
    }

    protected final String formatNumber(double value, String formatCode) {
        return formatNumber((Object) value, formatCode);
    }

    /** The same as formatNumber. */
    protected final String formatValue(Object value, String formatCode) {
        return formatNumber(value, formatCode);
    }

    /** The same as formatNumber. */
    protected final String formatValue(double value, String formatCode) {
        return formatNumber((Object) value, formatCode);
    }

    /**
     * The name of the point's series as the chart shows it.
     */
    protected final String getSeriesNameText() {
        return dataPoint.getSeriesAdapter().getName();
    }

    /**
     * The separator between the parts of the label: the one the point's data label format sets,
     * else the given default.
     */
    protected final String resolveSeparator(String defaultSeparator) {
        DataLabel label = dataPoint.getDataLabel();
        if (label != null) {
            String separator = label.getDataLabelFormat().getSeparator();
            if (!StringUtil.isNullOrEmpty(separator)) {
                return separator;
            }
        }
        return defaultSeparator;
    }

    /** The same as resolveSeparator. */
    protected final String formatSeparator(String defaultSeparator) {
        return resolveSeparator(defaultSeparator);
    }

    /** The same as resolveSeparator. */
    protected final String localize(String defaultSeparator) {
        return resolveSeparator(defaultSeparator);
    }
}
