package com.aspose.slides;

/**
 * The line and tick marks of a radar value axis. The plot area layout sizes the renderer to the
 * radar group and centres it on the group; the value axis runs from the centre straight up, so
 * the line is drawn from the top of the renderer down to its middle, and the tick marks of the
 * base class sit along it.
 */
class RadarTickMarksRenderer extends AxisTickMarksRenderer {
    RadarTickMarksRenderer(AxisElementBase axis) {
        super(axis);
    }

    @Override
    protected void draw() {
        getAxis().getAxis().drawAxisLine(getLeft(), getTop(), getLeft(), getTop() + getHeight() / 2F);
    }
}
