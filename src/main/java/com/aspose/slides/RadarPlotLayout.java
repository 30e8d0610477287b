package com.aspose.slides;

import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.ms.System.MathUtil;

/**
 * The category axis of a radar chart: the square of the radar circle, centred in the plot area.
 * Each category has a spoke from the centre, the first straight up and the others clockwise (anti-
 * clockwise on a reversed axis) at equal angles, with its label just outside the circle at the end
 * of the spoke. The circle takes the space the labels leave: its diameter, the side of the
 * element, is the smaller side of the space less the largest label and the label offset on both
 * sides. The radar value axes run from the centre up and are as long as the radius.
 */
class RadarPlotLayout extends AxisCategoryElementBase {
    RadarPlotLayout(AxisLayout axis) {
        super(axis);
    }

    /**
     * A label may take the whole space; the circle takes what the labels leave.
     */
    @Override
    protected LayoutPoint computeOffset(LayoutPoint frame) {
        return frame;
    }

    @Override
    public SizeF measureLabelSize() {
        return getLabelLocation();
    }

    @Override
    protected void layoutLabels() {
        updateAlignment();
    }

    /**
     * The angle of the spoke of a category (1-based) in degrees, clockwise from straight up; the
     * categories share the full turn. On a reversed axis the angles run the other way.
     */
    @Override
    float valueToPosition(double value) {
        int count = MathUtil.max(1, labels.size());
        float angle = (float) ((value - 1) * 360.0 / count);
        return getAxis().getAxis().isPlotOrderReversed() ? -angle : angle;
    }

    /**
     * The distance the labels take beyond the circle: the largest label side and the label
     * offset.
     */
    private float getLabelSpace(LayoutPoint size) {
        SizeF labelSize = measureLabel(computeOffset(size));
        return MathUtil.max(labelSize.getWidth(), labelSize.getHeight()) + getLabelOffsetSize();
    }

    @Override
    protected void layoutPlot(LayoutPoint size) {
        buildCategories(size);
        hideSkippedLabels();
        float side = MathUtil.max(0, MathUtil.min(size.getX(), size.getY()) - 2 * getLabelSpace(size));
        setWidth(side);
        setHeight(side);
        layoutItems(size);
    }

    /**
     * The labels hang past the circle by the same space on every side.
     */
    @Override
    protected void layoutItems(LayoutPoint size) {
        float space = getLabelSpace(size);
        labelExtent = space;
        tickSpacing = space;
    }

    /**
     * Puts each shown label outside the circle at the end of its spoke, the side of the label
     * nearest the centre touching the point at the label offset from the circle.
     */
    @Override
    protected void positionItems(LayoutPoint size) {
        float radius = getWidth() / 2F;
        float reach = radius + getLabelOffsetSize();
        for (int i = 0; i < labels.size(); i++) {
            AxisLabel label = labels.get_Item(i);
            if (!label.isVisible()) {
                continue;
            }
            double radians = valueToPosition(i + 1) * Math.PI / 180.0;
            float sin = (float) Math.sin(radians);
            float cos = (float) Math.cos(radians);
            float pointX = radius + reach * sin;
            float pointY = radius - reach * cos;
            label.setX(pointX - label.getWidth() / 2F + sin * label.getWidth() / 2F);
            label.setY(pointY - label.getHeight() / 2F - cos * label.getHeight() / 2F);
            label.arrangeContent();
        }
    }

    /**
     * The spokes, from the centre to the circle, in the axis's major gridline format when the
     * axis shows major gridlines.
     */
    @Override
    protected void draw() {
        if (!getAxis().getAxis().getShowMajorGridLines()) {
            return;
        }
        float radius = getWidth() / 2F;
        float centerX = getAbsoluteX() + radius;
        float centerY = getAbsoluteY() + radius;
        for (int i = 0; i < labels.size(); i++) {
            double radians = valueToPosition(i + 1) * Math.PI / 180.0;
            getAxis().drawMajorGridLines(centerX, centerY, centerX + radius * (float) Math.sin(radians),
                    centerY - radius * (float) Math.cos(radians));
        }
    }
}
