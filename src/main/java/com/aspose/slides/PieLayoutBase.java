package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.PointF2;

/**
 * Base of the layouts of the pie of pie and bar of pie charts: the one series split into the
 * slices of the first pie and those of the second plot, as the series group's split says
 * (ChartSeriesGroup.isInSecondPlot). The first pie's first slice stands for the second plot's
 * points together, their values summed; its other slices are the points that stay, in order.
 * Empty points take no slice. The layout also makes a data label for each point whose label is
 * shown. Its layers (the pies, the bar, the series lines) are its children; the measure pass runs
 * applyLayout, the arrange pass refreshLayout.
 */
abstract class PieLayoutBase extends ChartElement {
    private final ChartSeriesAdapter2 seriesAdapter;
    private final PieSlice[] primarySlices;
    private final PieSlice[] secondarySlices;
    private final List<ChartLabelBase> labels = new List<ChartLabelBase>();

    /** The series' points that are slices: as many as the categories, where it has them. */
    static int sliceCount(ChartSeriesAdapter2 seriesAdapter) {
        int categories = seriesAdapter.getSeries().getChart().getChartData().getCategories().size();
        return categories > 0 ? Math.min(categories, seriesAdapter.getPoints().size()) : seriesAdapter.getPoints().size();
    }

    protected PieLayoutBase(ChartSeriesAdapter2 seriesAdapter) {
        this.seriesAdapter = seriesAdapter;
        ChartSeriesGroup group = (ChartSeriesGroup) seriesAdapter.getSeries().getParentSeriesGroup();
        List<DataPoint2> points = seriesAdapter.getPoints();
        // the series' points: as many as the categories, where it has them; the point past them
        // (c:dPt, c:dLbl at that index) is the slice standing for the second plot: its format and
        // its label
        int count = sliceCount(seriesAdapter);
        DataPoint2 other = points.size() > count ? points.get_Item(count) : null;
        double total = 0;
        for (int i = 0; i < count; i++) {
            if (!points.get_Item(i).isEmpty()) {
                total += Math.abs(points.get_Item(i).getValue());
            }
        }

        List<PieSlice> primary = new List<PieSlice>();
        List<PieSlice> secondary = new List<PieSlice>();
        double secondTotal = 0;
        for (int i = 0; i < count; i++) {
            DataPoint2 point = points.get_Item(i);
            if (point.isEmpty()) {
                continue;
            }
            double value = Math.abs(point.getValue());
            if (group != null && group.isInSecondPlot(i, count, point.getValue(), total)) {
                secondary.addItem(new PieSlice(seriesAdapter, point, value));
                secondTotal += value;
            } else {
                primary.addItem(new PieSlice(seriesAdapter, point, value));
            }
            if (point.getDataLabel() != null && point.getDataLabel().isVisible()) {
                // as a pie's (the category as written: the chart has no axis to format it), its
                // share of the series' total
                ChartLabelBase label = new ChartLabelBase(point, new PieLabelText(point, total));
                labels.addItem(label);
                addChild(label);
            }
        }
        primary.insertItem(0, new PieSlice(seriesAdapter, other, secondTotal));
        // (without a point there, the slice of a second plot holding points takes the label of a
        // point made at that index, which the series does not hold: the series' labels show on it)
        DataPoint2 labelled = other != null || secondary.size() == 0 ? other : new DataPoint2(new ChartDataPoint(
                (ChartDataPointCollection) seriesAdapter.getSeries().getDataPoints(), count), seriesAdapter);
        if (labelled != null && labelled.getDataLabel() != null && labelled.getDataLabel().isVisible()) {
            // its value the second plot's sum
            ChartLabelBase label = new ChartLabelBase(labelled, new PieLabelText(labelled, total, secondTotal));
            labels.addItem(label);
            addChild(label);
        }
        primarySlices = primary.toArray(new PieSlice[0]);
        secondarySlices = secondary.toArray(new PieSlice[0]);
    }

    final ChartSeriesAdapter2 getSeriesAdapter() {
        return seriesAdapter;
    }

    /** The slices of the first pie, the one standing for the second plot first. */
    final PieSlice[] getPrimarySlices() {
        return primarySlices;
    }

    /** The slices of the second plot. */
    final PieSlice[] getSecondarySlices() {
        return secondarySlices;
    }

    /** The box of the first pie until applyLayout gives it one: empty. */
    final CenteredPoint getPrimaryBounds() {
        return new CenteredPoint(0, 0, 0, 0);
    }

    /** The box of the second plot until applyLayout gives it one: empty. */
    final CenteredPoint getSecondaryBounds() {
        return new CenteredPoint(0, 0, 0, 0);
    }

    /** The data labels of the points whose labels are shown. */
    final List<ChartLabelBase> getLabelLayout() {
        return labels;
    }

    /**
     * Takes a pie, the bar or the series lines into the child tree, drawn in the order added; a pie
     * not given the data labels yet places those of its points.
     */
    final void addLayer(ChartElement layer) {
        if (layer instanceof PieRing && !((PieRing) layer).hasLabelLayout()) {
            ((PieRing) layer).setLabelLayout(labels);
        }
        addChild(layer);
        // the data labels stay last among the children, drawn over the pies and the bar
        for (int i = 0; i < labels.size(); i++) {
            addChild(labels.get_Item(i));
        }
    }

    /**
     * Where the slice's edges meet the edge of its pie, in chart space: at its start angle into
     * start[0], at its end angle into end[0].
     */
    final void computeConnectorPoints(PieSlice slice, PointF2[] start, PointF2[] end) {
        PieRing ring = slice.getRing();
        start[0] = ring.getEdgePoint(slice, slice.getStartAngle());
        end[0] = ring.getEdgePoint(slice, slice.getStartAngle() + slice.getSweepAngle());
    }

    /**
     * Gives the layers their boxes within the bounds, in the measure pass.
     */
    protected abstract void applyLayout(LayoutPoint bounds);

    /**
     * Places the layers within the bounds, in the arrange pass.
     */
    protected abstract void refreshLayout(LayoutPoint bounds);

    @Override
    protected void measure(LayoutPoint available) {
        applyLayout(available);
        for (int i = 0; i < labels.size(); i++) {
            labels.get_Item(i).measureLayout(available);
        }
    }

    @Override
    protected void arrange(LayoutPoint bounds) {
        refreshLayout(bounds);
    }
}
