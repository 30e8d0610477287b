package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * What the elements a series layout places share (its points, their labels and leader line
 * shapes, its series lines and trendlines): their box as a rectangle, sizing from a pair, an
 * offset given as a point, laying out within given bounds, and the names the series layouts use
 * for the position of the box.
 */
abstract class ChartLabelElement extends ChartElement {
    protected ChartLabelElement() {
    }

    final RectangleF getBounds() {
        return new RectangleF(getX(), getY(), getWidth(), getHeight());
    }

    /** The same as getBounds, under the name the bar layouts use. */
    final RectangleF getLabelBox() {
        return getBounds();
    }

    final void setSize(LayoutPoint size) {
        setWidth(size.getWidth());
        setHeight(size.getHeight());
    }

    final void setOffset(PointF2 offset) {
        setOffsetX(offset.getX());
        setOffsetY(offset.getY());
    }

    /**
     * Lays the element out within the bounds: measures it, then arranges it.
     */
    final void layout(LayoutPoint bounds) {
        measureLayout(bounds);
        arrangeContent();
    }

    /**
     * Lays the element out again within the bounds it was last given (else its own size), after
     * the layouts moved it.
     */
    final void updateLayout() {
        layout(getLayoutBounds() != null ? getLayoutBounds() : getLayoutSize());
    }

    /** The same as getX. */
    final float getPositionX() {
        return getX();
    }

    /** The same as setX. */
    final void setPositionX(float value) {
        setX(value);
    }

    /** The same as getY. */
    final float getPositionY() {
        return getY();
    }

    /** The same as setY. */
    final void setPosition(float value) {
        setY(value);
    }
}
