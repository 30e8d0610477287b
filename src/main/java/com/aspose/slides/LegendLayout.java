package com.aspose.slides;

import com.aspose.slides.internal.graphics.FrameSize;

/**
 * The legend as an element of the chart layout: ChartLayoutManager2 measures it, places it at the
 * side its position gives and takes its room from the plot area unless it overlays the chart.
 * Positions 0 and 3 put it above or below the plot area; the others beside it.
 */
class LegendLayout extends ChartElement {
    private final ChartLayout source;

    LegendLayout(ChartLayout source) {
        this.source = source;
    }

    private Legend getLegend() {
        return (Legend) source.getChart().getLegend();
    }

    final int getLegendPosition() {
        return getLegend().getPosition();
    }

    /**
     * A legend beside the plot area lists its entries downwards.
     */
    final boolean isVertical() {
        int position = getLegendPosition();
        return position != 0 && position != 3;
    }

    final boolean isOverlay() {
        return getLegend().getOverlay();
    }

    /**
     * The legend takes the size LegendLayoutHelper measures for it, within the available space: a
     * legend of points (drawn by drawLegendEntries) as measureLegendEntries measures their labels.
     */
    @Override
    protected void measure(LayoutPoint available) {
        FrameSize size = Chart3DRenderer.listsPoints(source)
                ? LegendLayoutHelper.measureLegendEntries(source.getSecondarySeriesList().get_Item(0), getLegend(), source)
                : LegendLayoutHelper.measureLegend(source, getLegend());
        setWidth(Math.min(size.getWidth(), available.getX()));
        setHeight(Math.min(size.getHeight(), available.getY()));
    }

    /**
     * Draws the legend entries as the chart renderer does.
     */
    @Override
    protected void draw() {
        // The entries are drawn in the legend text's bounds: the legend's laid-out place and size.
        source.getLegend().textLayout.bounds = new com.aspose.slides.internal.graphics.RectangleConverter(
                Math.round(getAbsoluteX()), Math.round(getAbsoluteY()), Math.round(getWidth()), Math.round(getHeight()));
        Chart3DRenderer.drawLegend(source);
    }
}
