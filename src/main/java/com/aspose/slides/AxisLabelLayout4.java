/*
 * Sizes and styles the display-units label of a chart axis for layout. The constructor takes the
 * axis's formatter and may give it a rotation. layoutText measures the formatter's unit label
 * within part of the chart area and stores that size. Text style, colour and rotation all come
 * from the same formatter.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.graphics.TextStyle;

class AxisLabelLayout4 extends TitleLayoutBase {
    private DisplayUnitsFormatter formatter;
    private AxisLayout axis;

    @Override
    protected void formatShape(AutoShape point) {
    }

    @Override
    protected void layoutText(LayoutPoint point) {
        SizeF area;
        ChartLayout layout;
        area = new SizeF();
        layout = this.axis.getChartContext();
        area = new SizeF(layout.getChartWidth(), layout.getChartHeight());
        // The label may use at most 85% of the chart width and 60% of its height; a 1000 by 500
        // chart gives an 850 by 300 limit.
        area = new SizeF(area.getWidth() * 0.85f, area.getHeight() * 0.6f);
        area = this.measureText(this.formatter.getDisplayUnitLabel(), area.getWidth(), area.getHeight()).getSize();
        this.setWidth(area.getWidth());
        this.setHeight(area.getHeight());
    }

    @Override
    protected void beforeArrange(LayoutPoint point) {
    }

    @Override
    protected TextStyle getTextFormat() {
        return this.formatter.createTextFormat();
    }

    @Override
    protected void afterArrange(LayoutPoint point) {
    }

    @Override
    protected ArgbColor getTextColor() {
        return this.formatter.createChartFormat();
    }

    final int getPosition() {
        return this.axis.getAxis().getPosition();
    }

    AxisLabelLayout4(final AxisLayout axis) {
        this.formatter = axis.getTickLabels();
        this.axis = axis;
        final int pos = this.axis.getAxis().getPosition();
        final boolean isYAxis = pos == 1 || pos == 2;
        // Vertical axes get a default rotation unless one was set explicitly
        if (this.formatter.isUsingDefault() && isYAxis) {
            // setCurrentValue also clears the default flag, so a later layout built on this
            // formatter keeps 90 as an explicit value.
            this.formatter.setCurrentValue(90);
        }
    }

    @Override
    protected float calculateRotation() {
        return this.formatter.getCurrentValue();
    }
}
