package com.aspose.slides;

/**
 * Represents a chart title: the title of the chart itself or of one of its axes.
 */
public class ChartTitle implements IChartTitle, IChartComponent, ILayoutable, IOverridableText, IParentComponent {
    /**
     * The chart, or the axis, that owns this title. It also serves as the title's immediate
     * parent, and the chart is found through it.
     */
    private IParentComponent parent;
    private Chart chart;
    private ChartLayoutable layout;
    private Format format;
    private ChartTextFormat textFormat;
    private TextFrame textFrame;
    private boolean overlay;

    ChartTitle(IParentComponent parent) {
        this.parent = parent;
        // Position and size live in the ChartLayoutable. The X, Y, width, height, right and bottom
        // accessors all delegate to it.
        this.layout = new ChartLayoutable(this.getChart());
        this.format = new Format(this);
    }

    ChartLayoutable getLayout() {
        return this.layout;
    }

    /**
     * Sets the text that overrides the title text, creating the frame on first use.
     */
    @Override
    public ITextFrame addTextFrameForOverriding(String text) {
        if (this.textFrame == null) {
            this.textFrame = new TextFrame(this);
        }
        ((ParagraphCollection)this.textFrame.getParagraphs()).setText(text);
        return this.textFrame;
    }

    /**
     * Gets the text frame that overrides the title text; null when none was added.
     */
    @Override
    public ITextFrame getTextFrameForOverriding() {
        return this.textFrame;
    }

    /**
     * Gets the chart this title belongs to. It is looked up through the parent once and cached;
     * a null result is looked up again on the next call.
     */
    @Override
    public IChart getChart() {
        if (this.chart == null) {
            Chart[] found = {this.chart};
            ComponentResolver.findParent(Chart.class, this.parent, found);
            this.chart = found[0];
        }
        return this.chart;
    }

    /**
     * Gets the formatting of the title.
     */
    @Override
    public IFormat getFormat() {
        return this.format;
    }

    /**
     * Gets the text format of the title. Created on first access and reused afterwards.
     */
    @Override
    public final IChartTextFormat getTextFormat() {
        if (this.textFormat == null)
            this.textFormat = new ChartTextFormat(this);

        return this.textFormat;
    }

    /**
     * Gets a value indicating whether the title is placed over the chart without resizing it.
     */
    @Override
    public boolean getOverlay() {
        return this.overlay;
    }

    void setOverlay(boolean value) {
        this.overlay = value;
    }

    @Override
    public IParentComponent getParent_Immediate() {
        return this.parent;
    }

    /**
     * Null when the title has no chart, and getSlide does the same.
     */
    @Override
    public IPresentation getPresentation() {
        return getChart() != null ? getChart().getPresentation() : null;
    }

    @Override
    public IBaseSlide getSlide() {
        return getChart() != null ? getChart().getSlide() : null;
    }

    @Override
    public float getX() {
        return this.getLayout().getX();
    }

    @Override
    public void setX(float value) {
        this.getLayout().setX(value);
    }

    @Override
    public float getY() {
        return this.getLayout().getY();
    }

    @Override
    public void setY(float value) {
        this.getLayout().setY(value);
    }

    @Override
    public float getWidth() {
        return this.getLayout().getWidth();
    }

    @Override
    public void setWidth(float value) {
        this.getLayout().setWidth(value);
    }

    @Override
    public float getHeight() {
        return this.getLayout().getHeight();
    }

    @Override
    public void setHeight(float value) {
        this.getLayout().setHeight(value);
    }

    /**
     * Read from the layout frame; it is controlled through X and width.
     */
    @Override
    public float getRight() {
        return this.getLayout().getRight();
    }

    /**
     * Read from the layout frame; it is controlled through Y and height.
     */
    @Override
    public float getBottom() {
        return this.getLayout().getBottom();
    }
}
