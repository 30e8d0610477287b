/*
 * Computes the on-chart geometry of one data label relative to the series it belongs to: the angle
 * and distance from the series bounds centre to the label centre, the outline points along the
 * label's top (and bottom) edge, and an overridden position code. The constructor hands the base
 * class a DataLabelTextBuilder for the same element, so text and geometry share one DataPoint2.
 * The owner interval is kept as given and viewed through casts as a SeriesLayout, LabelStyle or
 * ChartFormat. The label's own visibility flag is stored here, apart from any element visibility.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;

class DataLabelGeometry extends ChartLabelBase {
    /**
     * Backs setLabelVisible and isLabelVisible; it is false until set.
     */
    private boolean visible;
    /**
     * getSeries, getLabel and getFormat read this interval through casts, and the text builder
     * formats its getValue for the percentage part.
     */
    private final DoubleInterval owner;

    public DataLabelGeometry(DoubleInterval owner, DataPoint2 element) {
        super(element, new DataLabelTextBuilder(element));
        this.owner = owner;
    }

    public final double getAngle() {
        // Angle in degrees of the vector from the series centre to the label centre; for example a
        // label 10 units right of the centre gives atan2(0, 10) = 0, and one with dy = -10, dx = 0
        // gives -90.
        PointF2 seriesCenter = getSeries().getBounds().getCenter();
        PointF2 labelCenter = getBounds().getCenter();
        // radians to degrees
        double angle = MathUtil.atan2(labelCenter.getY() - seriesCenter.getY(), labelCenter.getX() - seriesCenter.getX()) * 57.29577951308232;
        // atan2 returns values from -180 to 180 degrees, so adding 360 moves negatives into 0 to
        // 360; the -90 above becomes 270.
        if (angle < 0) angle += 360;
        return (angle < 0) ? 360 + angle : angle;
    }

    public final ChartFormat getFormat() {
        return (ChartFormat) TypeChecker.cast(owner, ChartFormat.class);
    }

    @Override
    public int getPosition() {
        // The base position is kept except when the data point is not auto-positioned and the base
        // returned -1 or 1; then 6 is returned instead.
        int result = super.getPosition();
        boolean notAutoPosition = !this.getElement().getDataPoint().isAutoPosition();
        boolean replaceablePosition = result == -1 || result == 1;
        boolean usePosition6 = notAutoPosition && replaceablePosition;
        return (usePosition6)
                ? 6
                : result;
    }

    /**
     * The label's own visibility flag, named apart from the element visibility of ChartElement.
     */
    public final void setLabelVisible(boolean value) {
        visible = value;
    }

    public final boolean isLabelVisible() {
        return visible;
    }

    public final SeriesLayout getSeries() {
        return (SeriesLayout) TypeChecker.cast(owner, SeriesLayout.class);
    }

    public final LabelStyle getLabel() {
        return (LabelStyle) TypeChecker.cast(owner, LabelStyle.class);
    }

    public final DoubleInterval getOwner() {
        return owner;
    }

    /**
     * Multi-line labels with line bounds get two points across the first line, or four when there
     * are several lines, adding two across the last line; otherwise two points across the label's
     * top edge.
     */
    public final PointF2[] getCorners() {
        PointF2[] corners;
        PointF2 center = getBounds().getCenter();
        if (isMultiLine()) {
            RectangleF[] lineBounds = getTextMetrics().getLineBounds();
            if (lineBounds.length > 0) {
                PointF2[] points = new PointF2[((lineBounds.length > 1) ? 4 : 2)];
                float x = getTextMetrics().getSpacing();
                // The top pair sits at the base offset plus the text spacing plus the first line's
                // y, raised by 4, and spans the first line's width padded by 4.
                float y = getBaseOffset() + x + lineBounds[0].getY() - 4;
                float size1 = (lineBounds[0].getWidth() + 4) / 2;
                points[0] = new PointF2(center.getX() - size1, y);
                points[1] = new PointF2(center.getX() + size1, y);
                if (lineBounds.length > 1) {
                    // The bottom pair is measured up from the label height by the spacing and 4,
                    // and spans the last line's width padded by 2.
                    y = getBaseOffset() + getLabelHeight() - x - 4;
                    size1 = (lineBounds[lineBounds.length - 1].getWidth() + 2) / 2;
                    points[2] = new PointF2(center.getX() - size1, y);
                    points[3] = new PointF2(center.getX() + size1, y);
                }
                return points;
            }

        }
        // Reached when the label is single-line or has no line bounds; the vertical offset is at
        // least 4, e.g. height 6, width 40, centre (100, 50) gives (80, 46) and (120, 46).
        float size2 = MathUtil.max(4, getLabelHeight() / 2);
        corners = new PointF2[]{
                new PointF2(center.getX() - getLabelWidth() / 2, center.getY() - size2),
                new PointF2(center.getX() + getLabelWidth() / 2, center.getY() - size2)};

        return corners;
    }

    public final double getDistance() {
        // Euclidean distance between the two centres; centres (0, 0) and (3, 4) give 5.
        PointF2 p2 = getSeries().getBounds().getCenter();
        PointF2 p1 = getBounds().getCenter();
        return MathUtil.sqrt(MathUtil.pow((p2.getX() - p1.getX()), 2) + MathUtil.pow((p2.getY() - p1.getY()), 2));
    }
}
