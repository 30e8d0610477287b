package com.aspose.slides;

/**
 * Represents the format of a data label: what it shows (value, percentage, category name, series
 * name, bubble size, legend key, value from cells), how the numbers are formatted, the separator,
 * the position, the leader lines, and its line, fill and text formats. A data label owns one; a
 * series' label collection owns the default one the labels start from.
 */
public class DataLabelFormat extends PVIObject implements IDataLabelFormat, IChartComponent {
    /**
     * The data label or the label collection that owns the format.
     */
    private final Object owner;
    private Format format;
    private ChartTextFormat textFormat;
    private String numberFormat = "";
    private boolean numberFormatLinkedToSource = true;
    private boolean showValue;
    private boolean showPercentage;
    private boolean showCategoryName;
    private boolean showSeriesName;
    private boolean showBubbleSize;
    private boolean showLegendKey;
    private boolean showLabelValueFromCell;
    private boolean showLabelAsDataCallout;
    private boolean showLeaderLines;
    private String separator;
    private int position = LegendDataLabelPosition.NotDefined;

    DataLabelFormat(Object owner) {
        super(owner instanceof IParentComponent ? (IParentComponent) owner : null);
        this.owner = owner;
    }

    final Object getOwner() {
        return owner;
    }

    @Override
    void refresh() {
    }

    @Override
    Object resolveTarget() {
        return this;
    }

    /**
     * The chart of the owner.
     */
    @Override
    public final IChart getChart() {
        return owner instanceof IChartComponent ? ((IChartComponent) owner).getChart() : null;
    }

    /**
     * The line, fill and effects of the label. Created on first access and reused afterwards.
     */
    @Override
    public final IFormat getFormat() {
        if (format == null) {
            format = new Format(this);
        }
        return format;
    }

    /**
     * The text format of the label. Created on first access and reused afterwards.
     */
    @Override
    public final IChartTextFormat getTextFormat() {
        if (textFormat == null) {
            textFormat = new ChartTextFormat(this);
        }
        return textFormat;
    }

    @Override
    public final String getNumberFormat() {
        return numberFormat;
    }

    final void setNumberFormat(String value) {
        numberFormat = value;
        getTracker().markDirty();
    }

    @Override
    public final boolean isNumberFormatLinkedToSource() {
        return numberFormatLinkedToSource;
    }

    final void setNumberFormatLinkedToSource(boolean value) {
        numberFormatLinkedToSource = value;
        getTracker().markDirty();
    }

    @Override
    public final boolean getShowValue() {
        return showValue;
    }

    final void setShowValue(boolean value) {
        showValue = value;
        getTracker().markDirty();
    }

    @Override
    public final boolean getShowPercentage() {
        return showPercentage;
    }

    final void setShowPercentage(boolean value) {
        showPercentage = value;
        getTracker().markDirty();
    }

    @Override
    public final boolean getShowCategoryName() {
        return showCategoryName;
    }

    final void setShowCategoryName(boolean value) {
        showCategoryName = value;
        getTracker().markDirty();
    }

    @Override
    public final boolean getShowSeriesName() {
        return showSeriesName;
    }

    final void setShowSeriesName(boolean value) {
        showSeriesName = value;
        getTracker().markDirty();
    }

    @Override
    public final boolean getShowBubbleSize() {
        return showBubbleSize;
    }

    final void setShowBubbleSize(boolean value) {
        showBubbleSize = value;
        getTracker().markDirty();
    }

    @Override
    public final boolean getShowLegendKey() {
        return showLegendKey;
    }

    final void setShowLegendKey(boolean value) {
        showLegendKey = value;
        getTracker().markDirty();
    }

    @Override
    public final boolean getShowLabelValueFromCell() {
        return showLabelValueFromCell;
    }

    final void setShowLabelValueFromCell(boolean value) {
        showLabelValueFromCell = value;
        getTracker().markDirty();
    }

    @Override
    public final boolean getShowLabelAsDataCallout() {
        return showLabelAsDataCallout;
    }

    final void setShowLabelAsDataCallout(boolean value) {
        showLabelAsDataCallout = value;
        getTracker().markDirty();
    }

    @Override
    public final boolean getShowLeaderLines() {
        return showLeaderLines;
    }

    final void setShowLeaderLines(boolean value) {
        showLeaderLines = value;
        getTracker().markDirty();
    }

    /**
     * The text between the parts of the label; null when not set.
     */
    @Override
    public final String getSeparator() {
        return separator;
    }

    final void setSeparator(String value) {
        separator = value;
        getTracker().markDirty();
    }

    /**
     * A LegendDataLabelPosition value; NotDefined (-1) when not set.
     */
    @Override
    public final int getPosition() {
        return position;
    }

    final void setPosition(int value) {
        position = value;
        getTracker().markDirty();
    }

    /**
     * Copies every setting of the other format, its line, fill and text format included.
     */
    final void assign(IDataLabelFormat other) {
        ((Format) getFormat()).assign(other.getFormat());
        // the text format through a frame, as DataLabel takes its default one
        TextFrame frame = new TextFrame(this);
        ((ChartTextFormat) other.getTextFormat()).copyTo(frame);
        ((ChartTextFormat) getTextFormat()).copyFrom(frame);
        numberFormat = other.getNumberFormat();
        numberFormatLinkedToSource = other.isNumberFormatLinkedToSource();
        showValue = other.getShowValue();
        showPercentage = other.getShowPercentage();
        showCategoryName = other.getShowCategoryName();
        showSeriesName = other.getShowSeriesName();
        showBubbleSize = other.getShowBubbleSize();
        showLegendKey = other.getShowLegendKey();
        showLabelValueFromCell = other.getShowLabelValueFromCell();
        showLabelAsDataCallout = other.getShowLabelAsDataCallout();
        showLeaderLines = other.getShowLeaderLines();
        separator = other.getSeparator();
        position = other.getPosition();
        getTracker().markDirty();
    }
}
