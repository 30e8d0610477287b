package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;

/**
 * One pie of a pie of pie or bar of pie chart: its slices around the centre of its square box,
 * each taking the part of the full turn that its value takes of the ring's total, clockwise, the
 * first one centred at three o'clock (where the first pie faces the second plot). The pie is made
 * smaller by the explosion (a percentage of its radius) so that an exploded slice, moved out by
 * that much along its middle, still fits the box. The data labels of the ring's points are
 * centred in their slices, two thirds of the way out.
 */
class PieRing extends ChartElement {
    private final int explosion;
    private final PieSlice[] slices;
    private List<ChartLabelBase> labels = new List<ChartLabelBase>();

    PieRing(CenteredPoint bounds, int explosion, PieSlice[] slices) {
        this.explosion = explosion;
        this.slices = slices;
        for (PieSlice slice : slices) {
            slice.setRing(this);
        }
        setBounds(bounds);
        refresh();
    }

    final PieSlice[] getSlices() {
        return slices;
    }

    /**
     * Whether no slice takes any part of the turn.
     */
    final boolean isEmpty() {
        return getTotal() <= 0;
    }

    private double getTotal() {
        double total = 0;
        for (PieSlice slice : slices) {
            total += slice.getValue();
        }
        return total;
    }

    /**
     * Takes the size of the box; the ring's place is its offset within its parent.
     */
    final void setBounds(CenteredPoint bounds) {
        setWidth(bounds.getWidth());
        setHeight(bounds.getHeight());
    }

    /**
     * The data labels among which the ring finds those of its points.
     */
    final void setLabelLayout(List<ChartLabelBase> value) {
        labels = value;
    }

    final boolean hasLabelLayout() {
        return labels.size() > 0;
    }

    /** The centre of the ring, in chart space. */
    final PointF2 getCenter() {
        return new PointF2(getAbsoluteX() + getWidth() / 2f, getAbsoluteY() + getHeight() / 2f);
    }

    /** The radius of the pie, less the room an exploded slice takes. */
    final float getRadius() {
        return Math.min(getWidth(), getHeight()) / 2f / (1f + Math.max(0, explosion) / 100f);
    }

    /** How far an exploded slice moves out along its middle. */
    final float getExplosionShift(PieSlice slice) {
        return slice.isExploded() && explosion > 0 ? getRadius() * explosion / 100f : 0f;
    }

    /**
     * The point on the edge of the pie at the angle (degrees clockwise from three o'clock), moved
     * out with the slice when it is exploded.
     */
    final PointF2 getEdgePoint(PieSlice slice, float angle) {
        PointF2 center = getCenter();
        double middle = Math.toRadians(slice.getStartAngle() + slice.getSweepAngle() / 2f);
        float shift = getExplosionShift(slice);
        double radians = Math.toRadians(angle);
        return new PointF2(
                center.getX() + (float) (shift * Math.cos(middle) + getRadius() * Math.cos(radians)),
                center.getY() + (float) (shift * Math.sin(middle) + getRadius() * Math.sin(radians)));
    }

    /**
     * Gives the slices their angles and centres the labels of the ring's points in their slices.
     */
    final void refresh() {
        double total = getTotal();
        float angle = slices.length == 0 || total <= 0 ? 0f : (float) (-180.0 * slices[0].getValue() / total);
        for (PieSlice slice : slices) {
            float sweep = total <= 0 ? 0f : (float) (360.0 * slice.getValue() / total);
            slice.setAngles(angle, sweep);
            angle += sweep;
        }
        for (int i = 0; i < labels.size(); i++) {
            ChartLabelBase label = labels.get_Item(i);
            for (PieSlice slice : slices) {
                // (the slice standing for the second plot, without a point, takes the label of a
                // point the series does not hold, PieLayoutBase)
                if (slice.getPoint() != null ? slice.getPoint() == label.getDataPoint()
                        : !slice.getSeriesAdapter().getPoints().containsItem(label.getDataPoint())) {
                    double middle = Math.toRadians(slice.getStartAngle() + slice.getSweepAngle() / 2f);
                    float distance = getRadius() * 2f / 3f + getExplosionShift(slice);
                    PointF2 center = getCenter();
                    label.setX(center.getX() + (float) (distance * Math.cos(middle)) - label.getWidth() / 2f - label.getParent().getAbsoluteX());
                    label.setY(center.getY() + (float) (distance * Math.sin(middle)) - label.getHeight() / 2f - label.getParent().getAbsoluteY());
                }
            }
        }
    }

    /**
     * Draws each slice: a point's in its fill and outline, the slice that stands for the second
     * plot in the series'.
     */
    @Override
    protected void draw() {
        PointF2 center = getCenter();
        float radius = getRadius();
        for (PieSlice slice : slices) {
            if (slice.getSweepAngle() <= 0) {
                continue;
            }
            double middle = Math.toRadians(slice.getStartAngle() + slice.getSweepAngle() / 2f);
            float shift = getExplosionShift(slice);
            float x = center.getX() + (float) (shift * Math.cos(middle));
            float y = center.getY() + (float) (shift * Math.sin(middle));
            LineGeometry geometry = PieSegment.createSector(x, y, 0f, radius, slice.getStartAngle(), slice.getSweepAngle());
            try {
                if (slice.getPoint() != null) {
                    slice.getPoint().fillGeometry(geometry);
                    slice.getPoint().clipGeometry(geometry);
                } else if (slice.getSeriesAdapter().getSeries().isColorVaried()) {
                    // a series varying its colours by point: in the palette's colour at the index
                    // past its points (PieLayoutBase), as a point there takes it
                    // (ChartDataPoint.getAutomaticColor)
                    ChartSeries series = slice.getSeriesAdapter().getSeries();
                    com.aspose.slides.internal.graphics.ArgbColor color = new ChartDataPoint((ChartDataPointCollection) series.getDataPoints(),
                            PieLayoutBase.sliceCount(slice.getSeriesAdapter())).getAutomaticColor();
                    FormatApplier.applyShapeFill(com.aspose.slides.internal.graphics.ArgbColor.Empty.copy(), color.copy(),
                            slice.getSeriesAdapter().getChart(), geometry, (Format) series.getFormat());
                    FormatApplier.applyShapeOutline(color.copy(), com.aspose.slides.internal.graphics.ArgbColor.Empty.copy(),
                            slice.getSeriesAdapter().getChart(), geometry, (LineFormat) series.getFormat().getLine(), null,
                            series.getFormat().getEffect(), 1f);
                } else {
                    slice.getSeriesAdapter().drawShadow(geometry);
                    slice.getSeriesAdapter().draw(geometry);
                }
            } finally {
                geometry.dispose();
            }
        }
    }
}
