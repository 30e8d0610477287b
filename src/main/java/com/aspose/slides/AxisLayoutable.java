/*
 * Chart component for an axis's display-units label. It links back to its axis and finds the
 * owning chart lazily. It stores position and size in an AxisLayoutData and holds a shape format.
 * A text format and an override text frame are created on demand. The textOverridden flag is set
 * when a label element is read, and it decides whether one is written.
 */
package com.aspose.slides;

class AxisLayoutable implements ILayoutable, IOverridableText, IChartComponent, IParentComponent {
    private ChartTextFormat textFormat;
    private Chart chart;
    private TextFrame textFrame;
    private boolean textOverridden;

    private Axis axis;
    private AxisLayoutData layout;
    private IFormat format;

    @Override
    public ITextFrame addTextFrameForOverriding(String text) {
        // The frame is created on the first call and reused, so later calls replace the
        // paragraphs' text in the same frame.
        if (this.textFrame == null) {
            this.textFrame = new TextFrame(this);
        }
        ((ParagraphCollection)this.textFrame.getParagraphs()).setText(text);
        return this.textFrame;
    }

    AxisLayoutData getLayout() {
        return this.layout;
    }

    void setTextOverridden(final boolean value) {
        this.textOverridden = value;
    }

    boolean isTextOverridden() {
        return this.textOverridden;
    }

    AxisLayoutable(final Axis axis) {
        this.axis = axis;
        // axis must be assigned before this call, because getChart walks up from the axis to find
        // the chart.
        this.layout = new AxisLayoutData(this.getChart());
        this.format = new Format(this);
    }

    @Override
    public float getBottom() {
        // Every position and size getter and setter delegates to the AxisLayoutData, which is the
        // only store for these values.
        return this.getLayout().getBottom();
    }

    @Override
    public IChart getChart() {
        // The one-element array carries the result out of findParent; while the field stays null,
        // the lookup runs again on every call.
        if (this.chart == null) {
            Chart[] areaConstraint = {this.chart};
            ComponentResolver.findParent(Chart.class, this.axis, areaConstraint);
            this.chart = areaConstraint[0];
        }
        return this.chart;
    }

    @Override
    public float getHeight() {
        return this.getLayout().getHeight();
    }

    @Override
    public IParentComponent getParent_Immediate() {
        return this.axis;
    }

    @Override
    public IPresentation getPresentation() {
        // Returns null, rather than failing, when no owning chart was found; getSlide does the
        // same.
        return (this.getChart() != null) ? this.getChart().getPresentation() : null;
    }

    @Override
    public float getRight() {
        return this.getLayout().getRight();
    }

    @Override
    public IBaseSlide getSlide() {
        return (this.getChart() != null) ? this.getChart().getSlide() : null;
    }

    @Override
    public final IChartTextFormat getTextFormat() {
        // Created once on first access and kept for later calls.
        if (this.textFormat == null) {
            this.textFormat = new ChartTextFormat(this);
        }
        return this.textFormat;
    }

    @Override
    public ITextFrame getTextFrameForOverriding() {
        return this.textFrame;
    }

    @Override
    public float getWidth() {
        return this.getLayout().getWidth();
    }

    @Override
    public float getX() {
        return this.getLayout().getX();
    }

    @Override
    public float getY() {
        return this.getLayout().getY();
    }

    IFormat getFormat() {
        return this.format;
    }

    Axis getAxis() {
        return this.axis;
    }

    /**
     * This is the axis's display-units label (written as the dispUnitsLbl element, AxisTextSerializer):
     * it shows when the axis is visible and a display unit is set (0 is none, DisplayUnitsFormatter).
     */
    boolean isVisible() {
        return this.axis.isVisible() && this.axis.getDisplayUnit() != 0;
    }

    @Override
    public void setHeight(float value) {
        this.getLayout().setHeight(value);
    }

    @Override
    public void setWidth(float value) {
        this.getLayout().setWidth(value);
    }

    @Override
    public void setX(float value) {
        this.getLayout().setX(value);
    }

    @Override
    public void setY(float value) {
        this.getLayout().setY(value);
    }
}
