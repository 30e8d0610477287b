/*
 * Draws an axis line and its major and minor tick marks as one chart element. measure clears the
 * previous children and sizes the element as a one-unit strip along the axis: vertical when the
 * axis is bar-type, horizontal otherwise. draw strokes the axis line along that strip through the
 * axis layout. renderChildren then adds a TickMark for each position from the axis element and
 * renders them. Each tick is offset across the axis by computeTickOffset, which reads the tick
 * kind from the axis and the plot order and cross type from the cross axis.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

class AxisTickMarksRenderer extends ChartElement {
    ///#region Protected Fields

    /**
     Store's associated axis element
     */
    protected AxisElementBase axis;

    ///#endregion

    AxisTickMarksRenderer(AxisElementBase axis) {
        this.axis = axis;
        // A hidden axis hides its tick-mark renderer too, checked once here at construction.
        if (!this.axis.getAxis().getAxis().isVisible()) {
            setVisible(false);
        }
    }

    // Decides on which side of the axis the ticks of the given kind are drawn.
    private void computeTickDirection(int kind, boolean[] outside, boolean[] inside) {
        // Results go out through one-element arrays, and only kinds 3 and 1 write them. Any other
        // kind leaves both flags as the caller set them. A reversed cross axis flips each kind's
        // default side.
        boolean reverse = getAxis().getCrossAxis() != null
                && getAxis().getCrossAxis().getAxis().getAxis().isPlotOrderReversed();
        switch (kind) {
            case 3:
                inside[0] = true;
                if (reverse) {
                    inside[0] = false;
                    outside[0] = true;
                }
                // Cross type 1 on the cross axis overrides the side chosen above: kind 3 ends
                // outside unless reversed.
                if (getAxis().getCrossAxis() != null
                        && getAxis().getCrossAxis().getAxis().getAxis().getCrossType() == 1) {
                    if (!reverse) {
                        outside[0] = true;
                        inside[0] = false;
                    } else {
                        outside[0] = false;
                        inside[0] = true;
                    }
                }
                break;
            case 1:
                outside[0] = true;
                if (reverse) {
                    outside[0] = false;
                    inside[0] = true;
                }
                // For kind 1 the cross-type override gives inside unless reversed, the opposite of
                // its default.
                if (getAxis().getCrossAxis() != null
                        && getAxis().getCrossAxis().getAxis().getAxis().getCrossType() == 1) {
                    if (reverse) {
                        outside[0] = true;
                        inside[0] = false;
                    } else {
                        outside[0] = false;
                        inside[0] = true;
                    }
                }
                break;
        }
    }

    public int getKind() {
        return 3;
    }

    ///#region Public Properties

    /**
     Gets associated axis element
     */
    public final AxisElementBase getAxis() {
        return axis;
    }

    ///#endregion

    ///#region Protected Methods

    protected final float computeTickOffset(TickMark tick) {
        int kind;
        if (tick.isMajor()) {
            kind = axis.getAxis().getAxis().getMajorTickMark();
        } else {
            kind = axis.getAxis().getAxis().getMinorTickMark();
        }
        boolean[] outside = {false};
        boolean[] inside = {false};

        computeTickDirection(kind, outside, inside);

        boolean outsideDir = outside[0];
        boolean insideDir = inside[0];

        float tickLen = 0;
        // The tick's length across the axis is its width on a bar-type axis and its height
        // otherwise.
        if (axis.isBarChartType()) {
            tickLen = tick.getWidth();
        } else {
            tickLen = tick.getHeight();
        }

        // Kind 0 centres the tick on the axis line: a tick of length 6 gets offset -3.
        if (kind == 0) {
            return -tickLen / 2;
        } else if (insideDir) {
            if (axis.isBarChartType()) {
                return -tickLen;
            }

            return 0;
        } else if (outsideDir) {
            if (axis.isBarChartType()) {
                return 0;
            }

            return -tickLen;
        }

        // With neither side chosen, the tick starts at the axis line.
        return 0;
    }

    @Override
    protected void measure(LayoutPoint upperLeft) {
        // Drops the ticks added by the last renderChildren, so each layout pass builds them
        // afresh.
        clearChildren();
        // A bar-type axis gets a vertical strip 1 wide and upperLeft's y tall; any other axis gets
        // a horizontal strip upperLeft's x wide and 1 tall.
        setWidth(axis.isBarChartType() ? 1 : upperLeft.getX());
        setHeight(axis.isBarChartType() ? upperLeft.getY() : 1);
    }

    @Override
    protected void arrange(LayoutPoint upperLeft) {

    }

    @Override
    protected void draw() {
        AxisLayout placement;
        float x1;
        float y1;
        float x2;
        float y2;
        if (axis.isBarChartType()) {
            placement = axis.getAxis();
            x1 = getAbsoluteX();
            y1 = getAbsoluteY();
            x2 = getAbsoluteX();
            y2 = getAbsoluteY() + getHeight();
        } else {
            placement = axis.getAxis();
            x1 = getAbsoluteX();
            y1 = getAbsoluteY();
            x2 = getAbsoluteX() + getWidth();
            y2 = getAbsoluteY();
        }
        placement.drawAxisLine(x1, y1, x2, y2);
    }

    @Override
    protected void renderChildren(LayoutPoint upperLeft) {
        // Kind 2 adds no ticks of this group. Otherwise each position yields a new TickMark: its
        // along-axis coordinate is the position and its across-axis coordinate is the computed
        // offset.
        if (getAxis().getAxis().getAxis().getMajorTickMark() != 2) {
            List<java.lang.Float> majorTick = axis.getTickPositions();
            for (int i = 0; i < majorTick.size(); i++) {
                TickMark tick = new TickMark(getAxis(), true);
                tick.setOrigin(upperLeft);
                if (axis.isBarChartType()) {
                    tick.setX(computeTickOffset(tick));
                    tick.setY(majorTick.get_Item(i));
                } else {
                    tick.setX(majorTick.get_Item(i));
                    tick.setY(computeTickOffset(tick));

                }
                addChild(tick);
            }
        }

        if (getAxis().getAxis().getAxis().getMinorTickMark() != 2) {
            List<java.lang.Float> minorTick = axis.getLabelValues();
            for (int i = 0; i < minorTick.size(); i++) {
                TickMark tick = new TickMark(getAxis(), false);
                tick.setOrigin(upperLeft);
                if (axis.isBarChartType()) {
                    tick.setX(computeTickOffset(tick));
                    tick.setY(minorTick.get_Item(i));
                } else {
                    tick.setX(minorTick.get_Item(i));
                    tick.setY(computeTickOffset(tick));

                }
                addChild(tick);
            }
        }

        // Children are rendered only after both groups are added, in the order they were added.
        ChartElement[] elements = getChildren();
        for (ChartElement element : elements) {
            element.render();
        }
    }

    ///#endregion
}
