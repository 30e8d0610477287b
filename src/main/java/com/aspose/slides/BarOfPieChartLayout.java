package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * Lays out a bar of pie chart: the first pie and, beside it to the right, a bar of the points of
 * the second plot stacked from the top down, each as high against the bar as its value against
 * their total, optionally joined to the pie's first slice by series lines. The width is shared as
 * the pie of pie layout shares it: a slot of 1 for the pie, the gap width (half of it, in percent)
 * and the second plot size; the bar stands in the second plot's square box, as high as it and a
 * third of it wide, centred.
 */
class BarOfPieChartLayout extends PieLayoutBase {
    private final PieRing primaryRing;
    private final SecondPlotBar bar;
    private SeriesLines seriesLines;

    BarOfPieChartLayout(ChartSeriesAdapter2 chartSeriesAdapter2) {
        super(chartSeriesAdapter2);

        this.primaryRing = new PieRing(getPrimaryBounds(), chartSeriesAdapter2.getSeries().getExplosion(), getPrimarySlices());
        // The first primary slice stands for the bar and stands out towards it.
        this.primaryRing.getSlices()[0].setExploded(true);

        this.bar = new SecondPlotBar(getSecondarySlices());

        if (chartSeriesAdapter2.getSeries().hasSeriesLines() && getSecondarySlices().length > 0) {
            this.seriesLines = new SeriesLines(chartSeriesAdapter2);
            addLayer(this.seriesLines);
        }

        addLayer(this.primaryRing);
        addLayer(this.bar);
    }

    /**
     * The boxes of the pie (into primary[0]) and of the second plot (into secondary[0]) within the
     * bounds, side by side, both square, centred on the bounds' height.
     */
    private void computeBounds(CenteredPoint bounds, CenteredPoint[] primary, CenteredPoint[] secondary) {
        float gapWidth = getSeriesAdapter().getSeries().getGapWidth() / 200.0f;
        float secondSize = (float) (getSeriesAdapter().getSeries().getSecondPieSize() & 0xFFFF) / 100.0f;
        float slotWidth = bounds.getWidth() / (1.0f + gapWidth + secondSize);
        if (bounds.getHeight() < slotWidth) {
            slotWidth = bounds.getHeight();
        }
        float firstSize = slotWidth;
        float secondBoxSize = secondSize * slotWidth;
        float gap = gapWidth * slotWidth;
        float startX = bounds.getCenterX() + (bounds.getWidth() - firstSize - gap - secondBoxSize) / 2.0f;
        float y = bounds.getCenterY();
        primary[0] = new CenteredPoint(firstSize, firstSize, startX, y + (bounds.getHeight() - firstSize) / 2.0f);
        secondary[0] = new CenteredPoint(secondBoxSize, secondBoxSize, startX + firstSize + gap,
                y + (bounds.getHeight() - secondBoxSize) / 2.0f);
    }

    @Override
    protected void applyLayout(LayoutPoint bounds) {
        CenteredPoint[] primary = new CenteredPoint[1];
        CenteredPoint[] secondary = new CenteredPoint[1];
        computeBounds((CenteredPoint) bounds, primary, secondary);
        this.primaryRing.setBounds(primary[0]);
        this.bar.setWidth(secondary[0].getWidth() / 3f);
        this.bar.setHeight(secondary[0].getHeight());
        if (this.seriesLines != null) {
            this.seriesLines.setBounds((CenteredPoint) bounds);
        }
    }

    @Override
    protected void refreshLayout(LayoutPoint bounds) {
        CenteredPoint whole = (CenteredPoint) bounds;
        CenteredPoint[] primary = new CenteredPoint[1];
        CenteredPoint[] secondary = new CenteredPoint[1];
        computeBounds(whole, primary, secondary);

        this.primaryRing.setOffsetX(primary[0].getCenterX() - whole.getCenterX());
        this.primaryRing.setOffsetY(primary[0].getCenterY() - whole.getCenterY());
        this.primaryRing.refresh();

        this.bar.setOffsetX(secondary[0].getCenterX() - whole.getCenterX() + (secondary[0].getWidth() - this.bar.getWidth()) / 2f);
        this.bar.setOffsetY(secondary[0].getCenterY() - whole.getCenterY());
        this.bar.placeLabels(getLabelLayout());

        if (this.seriesLines != null) {
            PointF2[] start = new PointF2[1];
            PointF2[] end = new PointF2[1];
            computeConnectorPoints(this.primaryRing.getSlices()[0], start, end);
            // The slice's upper edge joins the bar's top, its lower edge the bar's bottom.
            PointF2 top = new PointF2(this.bar.getAbsoluteX(), this.bar.getAbsoluteY());
            PointF2 bottom = new PointF2(this.bar.getAbsoluteX(), this.bar.getAbsoluteY() + this.bar.getHeight());
            this.seriesLines.setLineCoordinates(start[0], end[0], top, bottom);
            this.seriesLines.refresh();
        }
    }

    /**
     * The bar of the second plot: its slices' points stacked from the top down, each drawn in its
     * fill and outline.
     */
    private static final class SecondPlotBar extends ChartElement {
        private final PieSlice[] slices;

        SecondPlotBar(PieSlice[] slices) {
            this.slices = slices;
        }

        /**
         * Centres the data labels of the bar's points in their parts of the bar.
         */
        final void placeLabels(List<ChartLabelBase> labels) {
            double total = 0;
            for (PieSlice slice : slices) {
                total += slice.getValue();
            }
            float y = getAbsoluteY();
            for (PieSlice slice : slices) {
                float height = total <= 0 ? 0 : (float) (slice.getValue() / total) * getHeight();
                for (int i = 0; i < labels.size(); i++) {
                    ChartLabelBase label = labels.get_Item(i);
                    if (label.getDataPoint() == slice.getPoint()) {
                        label.setX(getAbsoluteX() + (getWidth() - label.getWidth()) / 2f - label.getParent().getAbsoluteX());
                        label.setY(y + (height - label.getHeight()) / 2f - label.getParent().getAbsoluteY());
                    }
                }
                y += height;
            }
        }

        @Override
        protected void draw() {
            double total = 0;
            for (PieSlice slice : slices) {
                total += slice.getValue();
            }
            if (total <= 0) {
                return;
            }
            float y = getAbsoluteY();
            for (PieSlice slice : slices) {
                float height = (float) (slice.getValue() / total) * getHeight();
                if (height > 0) {
                    RectangleF rect = new RectangleF(getAbsoluteX(), y, getWidth(), height);
                    slice.getPoint().drawFill(rect);
                    slice.getPoint().drawOutline(rect);
                }
                y += height;
            }
        }
    }
}
