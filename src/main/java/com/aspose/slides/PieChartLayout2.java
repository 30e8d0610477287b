/*
 * Lays out pie and doughnut series as concentric rings, with one PieSegment child per series
 * adapter. The constructor takes the first slice angle and hole size from the first series and the
 * explosion from the last. Only the last segment gets that explosion; every other segment gets -1.
 * measure splits the radius left after the hole and the explosion evenly among the rings. arrange
 * centres each ring in the given size, and renderChildren draws every child.
 */
package com.aspose.slides;

class PieChartLayout2 extends ChartElement {
    private final PieSegment[] segments;
    private int explosion;
    private int holeSize;

    public PieChartLayout2(ChartSeriesAdapter2[] adapters2) {
        if (adapters2.length > 0) {
            ChartSeries series = adapters2[0].getSeries();

            // The masks keep only the low 16 bits of the angle and the low 8 bits of the hole
            // size, so both are read as non-negative values.
            int firstAngle = series.getFirstSliceAngle() & 0xFFFF;

            holeSize = series.getDoughnutHoleSize() & 0xFF;

            segments = new PieSegment[adapters2.length];

            for (int i = 0; i < adapters2.length; i++) {
                PieSegment segment;
                ChartSeriesAdapter2 adapter = adapters2[i];

                if (i == adapters2.length - 1) {
                    explosion = adapter.getSeries().getExplosion();
                    segment = new PieSegment(firstAngle, explosion, adapters2[i].getPoints().toArray(new DataPoint2[0]));
                } else {
                    segment = new PieSegment(firstAngle, -1, adapters2[i].getPoints().toArray(new DataPoint2[0]));
                }

                segments[i] = segment;
                // Registering the segment as a child is what lets renderChildren draw it.
                addChild(segment);
            }
        } else {
            this.segments = new PieSegment[0];
        }
    }

    /**
     * Builds one ring whose inner edge is at innerRadius and whose outer edge is segmentWidth
     * further out, recentred inside size as a square of the outer diameter.
     */
    private static SegmentLayout computeSegmentBounds(float innerRadius, CenteredPoint size, float segmentWidth) {
        float outerRadius = segmentWidth + innerRadius;

        float segmentDiameter = outerRadius * 2f;

        CenteredPoint segmentSize = size.recenter(segmentDiameter, segmentDiameter);

        return new SegmentLayout(innerRadius, segmentSize.getWidth(), segmentSize.getHeight(), segmentSize.getCenterX(), segmentSize.getCenterY());
    }

    @Override
    protected void measure(LayoutPoint size) {
        CenteredPoint childSize = ((CenteredPoint) size).toSquare();

        float size0 = childSize.getWidth() / 2f;

        float holeRatio = holeSize / 100f;
        // The explosion percentage shrinks every radius. For example, an explosion of 25 gives a
        // coefficient of 1 / 1.25 = 0.8.
        float radiusCoeff = 1f / (1 + explosion / 100f);

        // Example: for a 200-wide square, hole size 50, explosion 0 and two series, size0 is 100,
        // the inner radius is 50 and each ring is 25 wide, so the rings start at radius 50 and 75.
        float innerRadius = radiusCoeff * holeRatio * size0;
        float segmentWidth = radiusCoeff * (1 - holeRatio) * size0 / (float) segments.length;
        float previousWidth = innerRadius;

        for (PieSegment segment : segments) {
            segment.setBounds(computeSegmentBounds(previousWidth, childSize, segmentWidth));
            previousWidth += segmentWidth;
        }
    }

    @Override
    protected void renderChildren(LayoutPoint size) {
        for (ChartElement element : getChildren()) {
            element.render();
        }
    }

    @Override
    protected void arrange(LayoutPoint updatedSize) {
        for (PieSegment segment : segments) {
            // Offsetting each ring by half the spare width and height centres it in updatedSize
            // before its content is arranged.
            float newWidth = updatedSize.getWidth() - segment.getLayoutWidth();
            float newHeight = updatedSize.getHeight() - segment.getLayoutHeight();

            segment.setOffsetX(newWidth / 2f);
            segment.setOffsetY(newHeight / 2f);
            segment.arrangeContent();
        }
    }

    public final int getHoleSize() {
        return holeSize;
    }
}
