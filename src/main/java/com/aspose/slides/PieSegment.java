package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.LineGeometry;

/**
 * One ring of a doughnut chart: the points of one series as sectors of the ring between its inner
 * radius and its outer edge, each taking a share of the full turn as its value (taken without
 * sign) takes of the series' total, from the first slice angle on, clockwise from twelve o'clock.
 * A ring with an explosion (the outermost one) moves every sector out along its middle by that
 * percentage of the outer radius; -1 leaves the sectors in place. Empty points take no share.
 */
class PieSegment extends ChartElement
{
    private final int firstAngle;
    private final int explosion;
    private final DataPoint2[] points;
    private SegmentLayout bounds;

    PieSegment(int firstAngle, int explosion, DataPoint2[] points)
    {
        this.firstAngle = firstAngle;
        this.explosion = explosion;
        this.points = points;
        // the data labels of the points that show one, drawn over the ring (placed by draw): the
        // series name, the category, the value and the point's share of the total, as the
        // label's format shows them (PieLabelText)
        for (DataPoint2 point : points)
        {
            if (!point.isEmpty() && point.getDataLabel() != null && point.getDataLabel().isVisible())
            {
                addChild(new ChartLabelBase(point, new PieLabelText(point, getTotal())));
            }
        }
    }

    /**
     * Takes the ring's square box and inner radius; the ring is as large as the box.
     */
    final void setBounds(SegmentLayout value)
    {
        this.bounds = value;
        setWidth(value.getWidth());
        setHeight(value.getHeight());
    }

    final float getLayoutWidth()
    {
        return this.bounds == null ? getWidth() : this.bounds.getWidth();
    }

    final float getLayoutHeight()
    {
        return this.bounds == null ? getHeight() : this.bounds.getHeight();
    }

    final float getInnerRadius()
    {
        return this.bounds == null ? 0f : this.bounds.getRadius();
    }

    /**
     * The sum of the values of the non-empty points, without sign.
     */
    private double getTotal()
    {
        double total = 0;
        for (DataPoint2 point : this.points)
        {
            if (!point.isEmpty())
            {
                total += Math.abs(point.getValue());
            }
        }
        return total;
    }

    @Override
    protected void draw()
    {
        double total = getTotal();
        if (total <= 0)
        {
            return;
        }

        float outer = getWidth() / 2f;
        float inner = Math.min(getInnerRadius(), outer);
        float centerX = getAbsoluteX() + outer;
        float centerY = getAbsoluteY() + getHeight() / 2f;
        float shift = this.explosion < 0 ? 0f : outer * this.explosion / 100f;

        // Angles of the drawing surface count clockwise from three o'clock, those of the chart
        // from twelve o'clock.
        float angle = this.firstAngle - 90f;
        for (DataPoint2 point : this.points)
        {
            if (point.isEmpty())
            {
                continue;
            }

            float sweep = (float) (360.0 * Math.abs(point.getValue()) / total);
            if (sweep > 0)
            {
                double middle = Math.toRadians(angle + sweep / 2f);
                float x = centerX + (float) (shift * Math.cos(middle));
                float y = centerY + (float) (shift * Math.sin(middle));

                LineGeometry geometry = createSector(x, y, inner, outer, angle, sweep);
                try
                {
                    point.fillGeometry(geometry);
                    point.clipGeometry(geometry);
                }
                finally
                {
                    geometry.dispose();
                }
                // its label centred on its middle: within the ring (two thirds out in a pie),
                // or just outside it at the outside end (6)
                for (ChartElement child : getChildren())
                {
                    if (child instanceof ChartLabelBase && ((ChartLabelBase) child).getDataPoint() == point)
                    {
                        ChartLabelBase label = (ChartLabelBase) child;
                        label.setSize(label.getPreferredSize());
                        float distance = label.getPosition() == 6
                            ? outer + 4f + (float) (Math.abs(Math.cos(middle)) * label.getWidth() + Math.abs(Math.sin(middle)) * label.getHeight()) / 2f
                            : inner > 0 ? (inner + outer) / 2f : outer * 2f / 3f;
                        label.setX(x + (float) (distance * Math.cos(middle)) - label.getWidth() / 2f - getAbsoluteX());
                        label.setY(y + (float) (distance * Math.sin(middle)) - label.getHeight() / 2f - getAbsoluteY());
                    }
                }
            }
            angle += sweep;
        }
    }

    /**
     * The outline of a sector around the centre (x, y) between the inner and the outer radius,
     * from the angle on by the sweep (degrees clockwise from three o'clock); with no inner radius
     * it reaches the centre.
     */
    static LineGeometry createSector(float x, float y, float inner, float outer, float angle, float sweep)
    {
        LineGeometry geometry = new LineGeometry();
        geometry.startFigure();
        geometry.addArc(x - outer, y - outer, 2f * outer, 2f * outer, angle, sweep);
        if (inner > 0)
        {
            geometry.addArc(x - inner, y - inner, 2f * inner, 2f * inner, angle + sweep, -sweep);
        }
        else
        {
            geometry.addLine(x, y, x, y);
        }
        geometry.closeFigure();
        return geometry;
    }
}
