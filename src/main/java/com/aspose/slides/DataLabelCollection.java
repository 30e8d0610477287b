package com.aspose.slides;

/**
 * Represents the data labels of a series: one per data point, and the default format they start
 * from. The reference names the worksheet cells that hold label values taken from cells.
 */
public class DataLabelCollection implements IDataLabelCollection, IChartComponent, IParentComponent {
    /**
     * Series that owns the labels. It also serves as the collection's immediate parent.
     */
    private final ChartSeries series;
    private DataLabelFormat defaultDataLabelFormat;
    private String reference;

    DataLabelCollection(ChartSeries series) {
        this.series = series;
    }

    /**
     * The format a new data label of the series starts from. Created on first access and reused
     * afterwards.
     */
    @Override
    public final IDataLabelFormat getDefaultDataLabelFormat() {
        if (defaultDataLabelFormat == null) {
            defaultDataLabelFormat = new DataLabelFormat(this);
        }
        return defaultDataLabelFormat;
    }

    /**
     * True when the default format shows any part of a label.
     */
    @Override
    public final boolean isVisible() {
        IDataLabelFormat format = getDefaultDataLabelFormat();
        return format.getShowValue() || format.getShowPercentage() || format.getShowCategoryName()
                || format.getShowSeriesName() || format.getShowBubbleSize() || format.getShowLegendKey()
                || format.getShowLabelValueFromCell();
    }

    /**
     * One label per data point of the series.
     */
    @Override
    public final int getCount() {
        return series.getDataPoints().size();
    }

    /**
     * The label of the data point at the index.
     */
    @Override
    public final IDataLabel get_Item(int index) {
        return series.getDataPoints().get_Item(index).getLabel();
    }

    /**
     * The index of the data point whose label it is; -1 when no point of the series has it.
     */
    @Override
    public final int indexOf(IDataLabel value) {
        for (int i = 0; i < getCount(); i++) {
            if (get_Item(i) == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The worksheet range holding the label values taken from cells; null when none.
     */
    final String getReference() {
        return reference;
    }

    final void setReference(String value) {
        reference = value;
    }

    @Override
    public final IChart getChart() {
        return series.getChart();
    }

    @Override
    public final IParentComponent getParent_Immediate() {
        return series;
    }

    /**
     * Null when the series has no chart, and getSlide does the same.
     */
    @Override
    public final IPresentation getPresentation() {
        return getChart() != null ? getChart().getPresentation() : null;
    }

    @Override
    public final IBaseSlide getSlide() {
        return getChart() != null ? getChart().getSlide() : null;
    }
}
