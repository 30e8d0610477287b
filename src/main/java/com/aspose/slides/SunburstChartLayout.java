package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.LineGeometry;

/**
 * The layout of a sunburst chart: the tree of the series' points by category (ChartCategoryTree)
 * drawn as rings around the centre of the plot, the outermost groupings in the innermost ring and
 * each level of the tree one ring further out, the rings equally wide. Every node takes the part
 * of the full turn that its weight takes of the whole, its children sharing its part in the next
 * ring, clockwise from twelve o'clock. A point is drawn in its fill and outline; a grouping in
 * those of its first point. Empty points take no part. The sunburst spans the plot it is given;
 * the rings fit its shorter side.
 */
class SunburstChartLayout extends SingleSeriesLayout {
    SunburstChartLayout(ChartSeriesAdapter2 seriesAdapter) {
        super(seriesAdapter);
    }

    @Override
    protected void draw() {
        List<ChartCategoryTree.Node> roots = ChartCategoryTree.build(seriesAdapter);
        double total = 0;
        int depth = 0;
        for (int i = 0; i < roots.size(); i++) {
            total += roots.get_Item(i).getWeight();
            depth = Math.max(depth, roots.get_Item(i).getDepth());
        }
        if (total <= 0) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float ringWidth = radius / depth;
        float centerX = getAbsoluteX() + getWidth() / 2f;
        float centerY = getAbsoluteY() + getHeight() / 2f;
        // Angles of the drawing surface count clockwise from three o'clock, those of the chart
        // from twelve o'clock.
        drawNodes(roots, 0, -90f, 360f / total, centerX, centerY, ringWidth);
    }

    /**
     * Draws the nodes in the ring of the level from the start angle on, each sweeping its weight
     * times the angle per unit of weight, and their children in the rings beyond.
     */
    private void drawNodes(List<ChartCategoryTree.Node> nodes, int level, float startAngle, double anglePerWeight,
                           float centerX, float centerY, float ringWidth) {
        float angle = startAngle;
        for (int i = 0; i < nodes.size(); i++) {
            ChartCategoryTree.Node node = nodes.get_Item(i);
            float sweep = (float) (node.getWeight() * anglePerWeight);
            if (sweep <= 0) {
                continue;
            }
            drawSector(seriesAdapter.getPoints().get_Item(node.getFirstPointIndex()), centerX, centerY,
                    level * ringWidth, (level + 1) * ringWidth, angle, sweep);
            if (!node.isLeaf()) {
                drawNodes(node.getChildren(), level + 1, angle, anglePerWeight, centerX, centerY, ringWidth);
            }
            angle += sweep;
        }
    }

    private static void drawSector(DataPoint2 point, float centerX, float centerY, float inner, float outer,
                                   float angle, float sweep) {
        LineGeometry geometry = PieSegment.createSector(centerX, centerY, inner, outer, angle, sweep);
        try {
            point.fillGeometry(geometry);
            point.clipGeometry(geometry);
        } finally {
            geometry.dispose();
        }
    }
}
