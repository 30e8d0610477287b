package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * Base of the chart layout tree: an element with a position, a size, an offset and child elements.
 * An element goes through three passes, each starting at the root and running down the tree:
 * measureLayout(available) calls measure, arrangeContent() calls arrange with the bounds of the last
 * measure (or the element's own size when it was never measured), and render() calls draw and then
 * renderChildren. By default measure, arrange and renderChildren pass the call on to the children.
 * A hidden element is never drawn, and takes part in no pass unless isLaidOutHidden says so.
 */
abstract class ChartElement {
    private ChartElement parent;
    private final List<ChartElement> children = new List<ChartElement>();
    private float x;
    private float y;
    private float width;
    private float height;
    private float offsetX;
    private float offsetY;
    private boolean visible = true;
    private LayoutPoint layoutBounds;

    protected ChartElement() {
    }

    // ---- tree ----

    final ChartElement getParent() {
        return parent;
    }

    /**
     * A copy of the child list, so callers may add children while walking it.
     */
    final ChartElement[] getChildren() {
        return children.toArray(new ChartElement[0]);
    }

    /**
     * Appends the child and makes this element its parent; a child held by another element moves
     * here.
     */
    final void addChild(ChartElement child) {
        if (child.parent != null) {
            child.parent.children.removeItem(child);
        }
        child.parent = this;
        children.addItem(child);
    }

    /**
     * Same as addChild.
     */
    final void addElement(ChartElement child) {
        addChild(child);
    }

    /**
     * Takes the child out of this element's children; a child held elsewhere is left as it is.
     */
    final void removeChild(ChartElement child) {
        if (child.parent == this) {
            children.removeItem(child);
            child.parent = null;
        }
    }

    /**
     * Drops the children, for an element that makes its children anew on each pass.
     */
    final void clearChildren() {
        for (ChartElement child : children) {
            child.parent = null;
        }
        children.clear();
    }

    // ---- geometry ----

    final float getX() {
        return x;
    }

    final void setX(float value) {
        x = value;
    }

    final float getY() {
        return y;
    }

    final void setY(float value) {
        y = value;
    }

    /**
     * The left edge, the same value as getX.
     */
    final float getLeft() {
        return x;
    }

    final void setLeft(float value) {
        x = value;
    }

    /**
     * The top edge, the same value as getY.
     */
    final float getTop() {
        return y;
    }

    final void setTop(float value) {
        y = value;
    }

    final float getWidth() {
        return width;
    }

    final void setWidth(float value) {
        width = value;
    }

    final float getHeight() {
        return height;
    }

    final void setHeight(float value) {
        height = value;
    }

    /**
     * The size as a pair (width, height).
     */
    final LayoutPoint getLayoutSize() {
        return new LayoutPoint(width, height);
    }

    /**
     * Moves the element so that its left top corner is the given point.
     */
    final void setLocation(LayoutPoint location) {
        x = location.getX();
        y = location.getY();
    }

    final void shiftX(float dx) {
        x += dx;
    }

    final void shiftY(float dy) {
        y += dy;
    }

    final float getOffsetX() {
        return offsetX;
    }

    final void setOffsetX(float value) {
        offsetX = value;
    }

    final float getOffsetY() {
        return offsetY;
    }

    final void setOffsetY(float value) {
        offsetY = value;
    }

    /**
     * The left edge in chart space: the parent's absolute left plus this element's left and x offset.
     */
    final float getAbsoluteX() {
        float result = x + offsetX;
        if (parent != null) {
            result += parent.getAbsoluteX();
        }
        return result;
    }

    /**
     * The top edge in chart space: the parent's absolute top plus this element's top and y offset.
     */
    final float getAbsoluteY() {
        float result = y + offsetY;
        if (parent != null) {
            result += parent.getAbsoluteY();
        }
        return result;
    }

    final boolean isVisible() {
        return visible;
    }

    final void setVisible(boolean value) {
        visible = value;
    }

    /**
     * The bounds given to the last measure, or set here; arrange and renderChildren receive them.
     */
    final LayoutPoint getLayoutBounds() {
        return layoutBounds;
    }

    /**
     * Measures the element within the bounds, as measureLayout does.
     */
    final void setLayoutBounds(CenteredPoint bounds) {
        measureLayout(bounds);
    }

    private LayoutPoint passBounds() {
        return layoutBounds != null ? layoutBounds : getLayoutSize();
    }

    // ---- passes ----

    /**
     * Keeps the available bounds for the later passes and measures the element within them.
     */
    final void measureLayout(LayoutPoint available) {
        layoutBounds = available;
        if (visible || isLaidOutHidden()) {
            measure(available);
        }
    }

    final void arrangeContent() {
        if (visible || isLaidOutHidden()) {
            arrange(passBounds());
        }
    }

    /**
     * Lays the element out within its own size: measures it, then arranges it.
     */
    /**
     * Whether the element is still measured and arranged while hidden (it is never drawn then); by
     * default it is not.
     */
    boolean isLaidOutHidden() {
        return false;
    }

    final void measureAndArrange() {
        measureLayout(getLayoutSize());
        arrangeContent();
    }

    final void render() {
        if (visible) {
            draw();
            renderChildren(passBounds());
        }
    }

    /**
     * Sizes the element within the available bounds. By default each child is measured within the
     * same bounds.
     */
    protected void measure(LayoutPoint available) {
        for (ChartElement child : getChildren()) {
            child.measureLayout(available);
        }
    }

    /**
     * Places the element and its content within the bounds. By default each child is arranged.
     */
    protected void arrange(LayoutPoint bounds) {
        for (ChartElement child : getChildren()) {
            child.arrangeContent();
        }
    }

    /**
     * Draws what belongs to this element itself, before its children. A container draws nothing of
     * its own, so the base leaves the canvas untouched.
     */
    protected void draw() {
    }

    /**
     * Draws the children. By default each child is rendered in turn.
     */
    protected void renderChildren(LayoutPoint bounds) {
        for (ChartElement child : getChildren()) {
            child.render();
        }
    }
}
