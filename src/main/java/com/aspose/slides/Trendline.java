/*
 * Holds one trendline's settings for a chart series and sits below a TrendlineCollection in the
 * parent chain. The chart is found lazily by walking up from that collection, and presentation and
 * slide are read through it. The legend entry and text format are created on first use, while
 * format, statistics and text frame exist from construction. Order and period are range-checked
 * when set.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

public class Trendline implements ITrendline, IParentComponent {
    /**
     * Paragraphs built from text are added through ParagraphCollection.addFromText to the frame,
     * which is created here if absent.
     */
    public final ITextFrame addTextFrameForOverriding(String text) {
        if (this.textFrame == null)
        {
            this.textFrame = new TextFrame(this);
        }
        ((ParagraphCollection)this.textFrame.getParagraphs()).addFromText(text);
        return this.textFrame;
    }

    final TrendlineStatistics getStatistics() {
        return this.statistics;
    }

    /**
     * The same as getStatistics, under the name the trendline layout uses for the label's model.
     */
    final TrendlineStatistics getLabelModel() {
        return this.statistics;
    }

    public final double getBackward() {
        return this.backward;
    }

    public final IChart getChart() {
        // The array is an out parameter for findParent; a found chart is cached, while a miss
        // leaves null and the search runs again on the next call.
        if (this.chart == null) {
            Chart[] charts = {this.chart};
            ComponentResolver.findParent(Chart.class, this.parent, charts);
            this.chart = charts[0];
        }
        return this.chart;
    }

    public final boolean getDisplayEquation() {
        return this.displayEquation;
    }

    public final boolean getDisplayRSquaredValue() {
        return this.displayRSquaredValue;
    }

    public final IFormat getFormat() {
        return this.format;
    }

    public final double getForward() {
        return this.forward;
    }

    public final double getIntercept() {
        return this.intercept;
    }

    public final byte getOrder() {
        return this.order;
    }

    public final IParentComponent getParent_Immediate() {
        return this.parent;
    }

    public final byte getPeriod() {
        return this.period;
    }

    public final IPresentation getPresentation() {
        // Null when no chart is found in the parent chain, as with getSlide.
        return this.getChart() != null ? this.getChart().getPresentation() : null;
    }

    /**
     * Created on first request and kept, as is the text format.
     */
    public final ILegendEntryProperties getRelatedLegendEntry() {
        if (this.relatedLegendEntry == null) {
            this.relatedLegendEntry = new LegendEntryProperties(this);
        }

        return this.relatedLegendEntry;
    }

    public final IBaseSlide getSlide() {
        return this.getChart() != null ? this.getChart().getSlide() : null;
    }

    public final IChartTextFormat getTextFormat() {
        if (this.textFormat == null) {
            this.textFormat = new ChartTextFormat(this);
        }

        return this.textFormat;
    }

    public final ITextFrame getTextFrameForOverriding() {
        return this.textFrame;
    }

    public final String getTrendlineName() {
        return this.trendlineName;
    }

    public final int getTrendlineType() {
        return this.trendlineType;
    }

    public final void setBackward(double value) {
        this.backward = value;
    }

    public final void setDisplayEquation(boolean value) {
        this.displayEquation = value;
    }

    public final void setDisplayRSquaredValue(boolean value) {
        this.displayRSquaredValue = value;
    }

    public final void setFormat(IFormat value) {
        // Throws ClassCastException for an IFormat that isn't a Format.
        this.format = (Format)value;
    }

    public final void setForward(double value) {
        this.forward = value;
    }

    public final void setIntercept(double value) {
        this.intercept = value;
    }

    public final void setOrder(byte value) {
        // Accepts 2 through 6 inclusive; 7 or 1 throws and the old order stays.
        if ((int)value >= 2 && (int)value <= 6) {
            this.order = value;
        } else {
            throw new ArgumentOutOfRangeException("Value must be between 2 and 6");
        }
    }

    public final void setPeriod(byte value) {
        // The period is an unsigned byte value.
        if ((value & 0xff) >= 2) {
            this.period = value;
        } else {
            throw new ArgumentOutOfRangeException("Value must be between 2 and 255");
        }
    }

    public final void setTrendlineName(String value) {
        this.trendlineName = value;
    }

    public final void setTrendlineType(int value) {
        this.trendlineType = value;
    }

    Trendline(TrendlineCollection tc) {
        this.statistics = new TrendlineStatistics();
        // NaN marks backward, forward and intercept as unset; order and period start at the lowest
        // values their setters accept.
        this.backward = Double.NaN;
        this.forward = Double.NaN;
        this.intercept = Double.NaN;
        this.order = 2;
        this.period = 2;
        // TrendlineCollection.add overrides this through setTrendlineType.
        this.trendlineType = 1;
        this.parent = tc;
        this.format = new Format(this);
        this.textFrame = new TextFrame(this);
    }

    private Chart chart;
    private String trendlineName;
    private TrendlineStatistics statistics;
    private TrendlineCollection parent;
    private Format format;
    private ChartTextFormat textFormat;
    private TextFrame textFrame;
    private double intercept;
    private double forward;
    private double backward;
    private boolean displayRSquaredValue;
    private boolean displayEquation;
    private byte order;
    private byte period;
    private int trendlineType;
    private LegendEntryProperties relatedLegendEntry;
}
