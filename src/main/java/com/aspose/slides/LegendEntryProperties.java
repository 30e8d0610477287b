package com.aspose.slides;

/**
 * Represents the legend properties of one chart entry: a series, a data point (when the colours
 * vary by point) or a trendline. The owner keeps it as its related legend entry.
 */
public class LegendEntryProperties implements ILegendEntryProperties, IParentComponent {
    /**
     * The series, data point or trendline the entry stands for.
     */
    private final Object owner;
    private ChartTextFormat textFormat;
    private boolean hide;

    LegendEntryProperties(Object owner) {
        this.owner = owner;
    }

    final Object getOwner() {
        return owner;
    }

    /**
     * Gets a value indicating whether the entry is left out of the legend.
     */
    @Override
    public final boolean getHide() {
        return hide;
    }

    final void setHide(boolean value) {
        hide = value;
    }

    /**
     * The chart of the owner: its own for a series or a trendline, else that of the first parent
     * up the element chain that has one, as for a data point.
     */
    final IChart getChart() {
        Object current = owner;
        while (current != null) {
            if (current instanceof IChartComponent) {
                return ((IChartComponent) current).getChart();
            }
            current = current instanceof IChartElement ? ((IChartElement) current).getParent_Immediate() : null;
        }
        return null;
    }

    /**
     * Gets the text format of the entry. Created on first access and reused afterwards.
     */
    final IChartTextFormat getTextFormat() {
        if (textFormat == null) {
            textFormat = new ChartTextFormat(this);
        }
        return textFormat;
    }

    @Override
    public final IParentComponent getParent_Immediate() {
        return owner instanceof IParentComponent ? (IParentComponent) owner : null;
    }
}
