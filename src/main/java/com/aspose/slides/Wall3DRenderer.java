/*
 * Draws a 3D chart wall's border as line segments through the chart's 3D renderer. It stops early
 * without a wall or when the line state built from the wall's line format is not visible; the
 * floor gets accent colour 0 as its default. Without right-angle axes it derives a depth offset
 * from the base wall's depth offset, depth percent and gap depth, and applies the chart rectangle
 * to its bounds. Then it draws two short ticks and an edge line, rendering the edge twice at
 * different offsets, along the first coordinate for horizontal chart types and along the second
 * otherwise.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing2d.LineGeometry;

class Wall3DRenderer extends ChartWallRenderContext {
    public Wall3DRenderer(ChartLayout layout, IChartWall wall) {
        super(layout, wall);
    }

    @Override
    void drawBorder3D() {
        if (wall == null) return;

        final ArgbColor defaultColor = wall == chartContext.getChart().getFloor()
                ? chartContext.getChart().getAccentColor((byte) 0)
                : ArgbColor.EMPTY;

        ArgbColor borderColor = defaultColor.copy();

        LineFormat borderFormat = (LineFormat)wall.getFormat().getLine();
        new LineGeometry().addRectangle(new RectangleF(getLeft(), getBottom(), getFront() - getLeft(), getRight() - getBottom()));
        LineFormatState state = FormatApplier.createLineState(borderColor.copy(), borderFormat, chartContext, 1.0F);
        if (!state.isFillVisible()) return;

        // Both ticks use -depth as their first offset; heiRender stays 0 with right-angle axes.
        float widRender = -getDepth();
        float heiRender = 0f;
        RectangleF bounds = getBounds().copy();

        if (!chartContext.getChart().getRotation3D().getRightAngleAxes()) {
            // The & 0xFFFF reads depth percent and gap depth as unsigned 16-bit values. Example:
            // depth offset 20 at 100 percent gives wallSize 20, and gap depth 150 adds 1.5·20, so
            // heiRender becomes -50.
            float wallSize = chartContext.getBaseWall().getDepthOffset()
                    * ((chartContext.getChart().getRotation3D().getDepthPercents() & 0xFFFF) / 100f);
            float value = wallSize
                    + (chartContext.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth()
                    & 0xFFFF) / 100f * wallSize;
            heiRender = -value;
            RectangleF rect = chartContext.getChartRectangle();
            rect.applyTo(bounds);
        }

        SlideShapeRenderer renderer = chartContext.getRenderer3D();
        // tick length is at least one unit
        final float lineSize = (float)com.aspose.slides.ms.System.MathUtil.maxDouble(1.0, state.getWidth());

        // The horizontal branch renders the edge at depth then 0 with right-angle axes, and at 0
        // then -value otherwise; the other branch uses the same pairs in reverse order.
        if (ChartStateChecker.isHorizontalType(chartContext.getChart().getType())) {
            LineGeometry g1 = new LineGeometry();
            g1.addLine(getLeft(), getBottom(), getLeft(), getBottom() + lineSize);
            renderer.renderShape(bounds.copy(), null, state, g1, widRender, heiRender);

            LineGeometry g2 = new LineGeometry();
            g2.addLine(getFront(), getRight(), getFront(), getRight() + lineSize);
            renderer.renderShape(bounds.copy(), null, state, g2, widRender, heiRender);

            LineGeometry g3;
            if (chartContext.getChart().getRotation3D().getRightAngleAxes()) {
                g3 = new LineGeometry();
                g3.addLine(getLeft(), getBottom(), getFront(), getBottom());
                renderer.renderShape(bounds.copy(), null, state, g3, 0f, getDepth());
            } else {
                g3 = new LineGeometry();
                g3.addLine(getLeft(), getBottom(), getFront(), getBottom());
                renderer.renderShape(bounds.copy(), null, state, g3, 0f, 0f);
            }

            // heiRender is still 0 with right-angle axes and -value otherwise, complementing the
            // pass above.
            renderer.renderShape(bounds.copy(), null, state, g3, 0f, heiRender);

        } else {
            LineGeometry g1 = new LineGeometry();
            g1.addLine(getLeft(), getBottom(), getLeft(), getBottom() + lineSize);
            renderer.renderShape(bounds.copy(), null, state, g1, widRender, heiRender);

            LineGeometry g2 = new LineGeometry();
            g2.addLine(getLeft(), getRight(), getLeft(), getRight() + lineSize);
            renderer.renderShape(bounds.copy(), null, state, g2, widRender, heiRender);

            LineGeometry g3;
            if (chartContext.getChart().getRotation3D().getRightAngleAxes()) {
                g3 = new LineGeometry();
                g3.addLine(getLeft(), getBottom(), getLeft(), getRight());
                renderer.renderShape(bounds.copy(), null, state, g3, 0f, heiRender);
                // Reassigned for the second pass below: depth with right-angle axes, 0 otherwise.
                heiRender = getDepth();
            } else {
                g3 = new LineGeometry();
                g3.addLine(getLeft(), getBottom(), getLeft(), getRight());
                renderer.renderShape(bounds.copy(), null, state, g3, 0f, heiRender);
                heiRender = 0f;
            }

            renderer.renderShape(bounds.copy(), null, state, g3, 0f, heiRender);
        }
    }
}
