package com.aspose.slides;

/**
 * Represents the chart's legend.
 */
public class Legend implements ILegend, IParentComponent {
    /**
     * Chart that owns this legend. It also serves as the legend's immediate parent.
     */
    private Chart chart;
    private ChartLayoutable layout;
    Format format;
    /**
     * Initial position value for a new legend. It is stored as-is, and setPosition does no range
     * check.
     */
    int position = 2;
    private LegendEntryCollection entries;
    private ChartTextFormat textFormat;
    private boolean overlay;

    Legend(Chart chart) {
        this.chart = chart;
        // Position and size live in the ChartLayoutable. The X, Y, width, height, right and bottom
        // accessors all delegate to it.
        this.layout = new ChartLayoutable(chart);
        this.format = new Format(this);
        // Entries are computed from the chart's series on each access, not stored here.
        this.entries = new LegendEntryCollection(chart);
    }

    ChartLayoutable getLayout() {
        return this.layout;
    }

    /**
     * Gets the y coordinate of the {@link Legend} object's lower edge.
     * 
     * @return The y coordinate.
     */
    @Override
    public float getBottom() {
        // Read from the layout frame. There is no setter for the bottom edge; it is controlled
        // through Y and height.
        return this.getLayout().getBottom();
    }

    /**
     * Gets the {@link Chart} instance which contains this legend.
     * 
     * @return The {@link Chart}.
     */
    @Override
    public IChart getChart() {
        return this.chart;
    }

    /**
     * Gets the collection of {@link ILegendEntryProperties} objects.
     * 
     * @return The collection of {@link ILegendEntryProperties} objects.
     */
    @Override
    public ILegendEntryCollection getEntries() {
        return this.entries;
    }

    /**
     * Gets the formatting of the {@link Legend}.
     * 
     * @return The formatting.
     */
    @Override
    public IFormat getFormat() {
        return this.format;
    }

    /**
     * Gets the height if the inner rectangle for the {@link Legend} object.
     * 
     * @return The height.
     */
    @Override
    public float getHeight() {
        return this.getLayout().getHeight();
    }

    /**
     * Gets a value indicating whether the legend is placed over the chart without resizing the chart.
     * 
     * @return Whether the legend is placed over the chart without resizing the chart.
     */
    @Override
    public boolean getOverlay() {
        return this.overlay;
    }

    /**
     * Gets the parent of the chart legend.
     * 
     * @return The parent of the chart legend.
     */
    @Override
    public IParentComponent getParent_Immediate() {
        return this.chart;
    }

    /**
     * Returns or sets the {@link Legend} object's position.
     * 
     * @return The position.
     */
    @Override
    public int getPosition() {
        return this.position;
    }

    /**
     * Gets the presentation this component belongs to.
     * 
     * @return The presentation.
     */
    @Override
    public IPresentation getPresentation() {
        // Null when the legend has no chart.
        return getChart() != null ?
                getChart().getPresentation() :
                null;
    }

    /**
     * Gets the x-coordinate of the {@link Legend} object's right edge.
     * 
     * @return The x-coordinate.
     */
    @Override
    public float getRight() {
        // Read from the layout frame. There is no setter for the right edge; it is controlled
        // through X and width.
        return this.getLayout().getRight();
    }

    /**
     * Gets the slide this component belongs to.
     * 
     * @return The slide.
     */
    @Override
    public IBaseSlide getSlide() {
        // Null when the legend has no chart.
        return getChart() != null ?
                getChart().getSlide() :
                null;
    }

    /**
     * Gets the text format properties for the chart's legend.
     * 
     * @return The text format properties for the chart's legend.
     */
    @Override
    public final IChartTextFormat getTextFormat() {
        // Created on first access and reused afterwards.
        if (this.textFormat == null)
            this.textFormat = new ChartTextFormat(this);

        return textFormat;
    }

    /**
     * Gets the width of the inner rectangle for the {@link Legend} object.
     * 
     * @return The width.
     */
    @Override
    public float getWidth() {
        return this.getLayout().getWidth();
    }

    /**
     * Gets the x-coordinate for the upper-left corner of the {@link Legend} object's inner rectangle.
     * 
     * @return The x-coordinate for the upper-left corner.
     */
    @Override
    public float getX() {
        return this.getLayout().getX();
    }

    /**
     * Gets the y-coordinate for the upper-left corner of the {@link Legend} object's inner rectangle.
     * 
     * @return The y-coordinate for the upper-left corner.
     */
    @Override
    public float getY() {
        return this.getLayout().getY();
    }

    /**
     * Sets the height of the inner rectangle for the {@link Legend} object.
     * 
     * @param value The height.
     */
    @Override
    public void setHeight(float value) {
        this.getLayout().setHeight(value);
    }

    /**
     * Sets a value indicating whether the legend is placed over the chart without resizing the chart.
     * 
     * @param value Value indicating whether the legend is placed over the chart without resizing the chart.
     */
    @Override
    public void setOverlay(boolean value) {
        // Only stored here. Nothing in this class reads it back except getOverlay.
        this.overlay = value;
    }

    /**
     * Returns or sets the {@link Legend} object's position.
     * 
     * @param value The position
     */
    @Override
    public void setPosition(int value) {
        this.position = value;
    }

    /**
     * Sets the width of the inner rectangle for the {@link Legend} object.
     * 
     * @param value The width.
     */
    @Override
    public void setWidth(float value) {
        this.getLayout().setWidth(value);
    }

    /**
     * Sets the x-coordinate for the upper-left corner of the {@link Legend} object's inner rectangle.
     * 
     * @param value The x-coordinate for the upper-left corner.
     */
    @Override
    public void setX(float value) {
        this.getLayout().setX(value);
    }

    /**
     * Sets the y-coordinate for the upper-left corner of the {@link Legend} object's inner rectangle.
     * 
     * @param value The y-coordinate for the upper-left corner.
     */
    @Override
    public void setY(float value) {
        this.getLayout().setY(value);
    }
}
