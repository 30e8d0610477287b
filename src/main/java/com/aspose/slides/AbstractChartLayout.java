package com.aspose.slides;

/**
 * Width and height are copied from the source chart once, at construction.
 */
abstract class AbstractChartLayout extends ChartElement {
    protected AbstractChartLayout(ChartLayout source) {
        this.source = source;
        setWidth(getSource().getChart().getWidth());
        setHeight(getSource().getChart().getHeight());
    }

    @Override
    protected void draw() {
        getSource().drawShape();
    }

    private final ChartLayout source;

    public final ChartLayout getSource() {
        return source;
    }

    public final void applyLayout() {
        // Position and offsets are set before the layout is performed.
        applyLayoutParts();
        render();
    }

    public final void applyLayoutParts() {
        setLocation(new LayoutPoint(getLeft(), getTop()));
        setOffsetX(getSource().getX3());
        setOffsetY(getSource().getY3());

        measureAndArrange();
    }
}
