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
        // in chart space, at the renderer's absolute place, as the base class draws its line (its
        // place within its parent drew the line off the radar, near the slide's corner)
        getAxis().getAxis().drawAxisLine(getAbsoluteX() + getWidth() / 2F, getAbsoluteY(), getAbsoluteX() + getWidth() / 2F, getAbsoluteY() + getHeight() / 2F);
    }
}
