package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * The layout of a treemap chart: the plot is shared among the series' points as rectangles with
 * areas in proportion to their values (without sign), the points of one category grouping
 * together in the grouping's own rectangle, groupings within groupings (see ChartCategoryTree).
 * Each level is laid out in rows of nearly square rectangles, the largest first: a row is filled
 * along the shorter side of the space left as long as that keeps its rectangles closer to
 * squares. A point is drawn in its fill and outline; empty points take no room.
 */
class TreemapChartLayout extends SingleSeriesLayout {
    TreemapChartLayout(ChartSeriesAdapter2 seriesAdapter) {
        super(seriesAdapter);
    }

    @Override
    protected void draw() {
        layoutNodes(ChartCategoryTree.build(seriesAdapter), new RectangleF(getAbsoluteX(), getAbsoluteY(), getWidth(), getHeight()));
    }

    /**
     * Shares the rectangle among the nodes by weight, drawing the points and laying out each
     * grouping's nodes within its share.
     */
    private void layoutNodes(List<ChartCategoryTree.Node> nodes, RectangleF rect) {
        List<ChartCategoryTree.Node> items = new List<ChartCategoryTree.Node>();
        double total = 0;
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get_Item(i).getWeight() > 0) {
                items.addItem(nodes.get_Item(i));
                total += nodes.get_Item(i).getWeight();
            }
        }
        if (total <= 0 || rect.getWidth() <= 0 || rect.getHeight() <= 0) {
            return;
        }
        items.sort(new com.aspose.slides.ms.System.Comparer<ChartCategoryTree.Node>() {
            @Override
            public int compare(ChartCategoryTree.Node a, ChartCategoryTree.Node b) {
                return Double.compare(b.getWeight(), a.getWeight());
            }
        });

        double scale = rect.getWidth() * rect.getHeight() / total;
        float x = rect.getX();
        float y = rect.getY();
        float width = rect.getWidth();
        float height = rect.getHeight();
        int start = 0;
        while (start < items.size()) {
            float side = Math.min(width, height);
            int end = start;
            double rowArea = 0;
            double worst = Double.MAX_VALUE;
            while (end < items.size()) {
                double area = rowArea + items.get_Item(end).getWeight() * scale;
                double ratio = worstRatio(items, start, end + 1, area, side, scale);
                if (end > start && ratio > worst) {
                    break;
                }
                worst = ratio;
                rowArea = area;
                end++;
            }

            // The row runs along the shorter side; it is as thick as its area needs.
            float thickness = (float) (rowArea / side);
            float offset = 0;
            for (int k = start; k < end; k++) {
                ChartCategoryTree.Node node = items.get_Item(k);
                float length = (float) (node.getWeight() * scale / thickness);
                RectangleF cell = width >= height
                        ? new RectangleF(x, y + offset, thickness, length)
                        : new RectangleF(x + offset, y, length, thickness);
                offset += length;
                if (node.isLeaf()) {
                    DataPoint2 point = seriesAdapter.getPoints().get_Item(node.getPointIndex());
                    point.drawFill(cell);
                    point.drawOutline(cell);
                } else {
                    layoutNodes(node.getChildren(), cell);
                }
            }
            if (width >= height) {
                x += thickness;
                width -= thickness;
            } else {
                y += thickness;
                height -= thickness;
            }
            start = end;
        }
    }

    /**
     * The largest ratio of the longer to the shorter side among the rectangles of a row of the
     * items from start to end (exclusive) taking the area along the side.
     */
    private static double worstRatio(List<ChartCategoryTree.Node> items, int start, int end, double rowArea, float side, double scale) {
        double thickness = rowArea / side;
        double worst = 0;
        for (int k = start; k < end; k++) {
            double length = items.get_Item(k).getWeight() * scale / thickness;
            worst = Math.max(worst, Math.max(length / thickness, thickness / length));
        }
        return worst;
    }
}
