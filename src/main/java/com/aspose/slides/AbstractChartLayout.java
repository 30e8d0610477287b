/*
 * Base for chart layout elements that are sized to the source layout's chart and draw by calling
 * that layout's drawShape. applyLayout first places the element at its left and top. It then takes
 * its X and Y offsets from the source's X3 and Y3, measures and arranges, and only then renders.
 */
package com.aspose.slides;

abstract class AbstractChartLayout extends ChartElement {
    protected AbstractChartLayout(ChartLayout source) {
        this.source = source;
        setWidth(getLayoutSource().getChart().getWidth());
        setHeight(getLayoutSource().getChart().getHeight());
    }

    @Override
    protected void draw() {
        getLayoutSource().drawShape();
    }

    private final ChartLayout source;

    public final ChartLayout getLayoutSource() {
        return source;
    }

    /**
     * Same as getLayoutSource.
     */
    public final ChartLayout getChartLayout() {
        return source;
    }

    public final void applyLayout() {
        applyLayoutParts();
        render();
    }

    public final void applyLayoutParts() {
        setLocation(new LayoutPoint(getLeft(), getTop()));
        setOffsetX(getLayoutSource().getX3());
        setOffsetY(getLayoutSource().getY3());

        measureAndArrange();
    }
}
