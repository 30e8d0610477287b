package com.aspose.slides;

/**
 * What a data label shows (value, percentage, category and series names, bubble size, legend key,
 * a cell's text), how its number is formatted, what separates its parts and where it stands.
 */
public interface IDataLabelFormat {
    /**
     * The fill, line and effects of the label.
     */
    IFormat getFormat();

    /**
     * The text format of the label.
     */
    IChartTextFormat getTextFormat();

    /**
     * The number format code of the label's value.
     */
    String getNumberFormat();

    /**
     * Whether the number format is taken from the source data rather than from getNumberFormat.
     */
    boolean isNumberFormatLinkedToSource();

    boolean getShowValue();

    boolean getShowPercentage();

    boolean getShowCategoryName();

    boolean getShowSeriesName();

    boolean getShowBubbleSize();

    boolean getShowLegendKey();

    /**
     * Whether the label shows the text of a worksheet cell.
     */
    boolean getShowLabelValueFromCell();

    /**
     * Whether the label is drawn as a callout.
     */
    boolean getShowLabelAsDataCallout();

    /**
     * The text between the label's parts.
     */
    String getSeparator();

    /**
     * The label's position relative to its data point, as a label position code.
     */
    int getPosition();

    boolean getShowLeaderLines();
}
