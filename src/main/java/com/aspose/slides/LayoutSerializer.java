package com.aspose.slides;

import com.aspose.slides.internal.odf.LayoutData;

/**
 * The manual layout of a chart element (c:layout's c:manualLayout) and the place and size that
 * the element's layout keeps: x, y, w and h, fractions of the chart's width and height.
 */
class LayoutSerializer
{
    public static void read(ChartLayoutable layout, LayoutData element)
    {
        if (element == null)
            return;
        layout.setX(element.getX());
        layout.setY(element.getY());
        layout.setWidth(element.getWidth());
        layout.setHeight(element.getHeight());
        layout.setXOffset("factor".equals(element.getMode("xMode")));
        layout.setYOffset("factor".equals(element.getMode("yMode")));
        // a width or height given as the right or bottom edge's place (c:wMode, c:hMode edge)
        if ("edge".equals(element.getMode("wMode")))
            layout.setWidth((element.getWidth() - element.getX()));
        if ("edge".equals(element.getMode("hMode")))
            layout.setHeight((element.getHeight() - element.getY()));
    }

    /**
     * A layout that gives none of the four writes no element; a place given is an edge position,
     * or an offset from the default place where it was read as one (factor).
     */
    public static void write(ChartLayoutable layout, LayoutData.LayoutFactory factory)
    {
        boolean hasX = !Float.isNaN(layout.getX());
        boolean hasY = !Float.isNaN(layout.getY());
        boolean hasWidth = !Float.isNaN(layout.getWidth());
        boolean hasHeight = !Float.isNaN(layout.getHeight());
        if (!hasX && !hasY && !hasWidth && !hasHeight)
            return;

        LayoutData element = factory.create();
        if (hasX)
            element.setXMode(layout.isXOffset() ? "factor" : "edge");
        if (hasY)
            element.setYMode(layout.isYOffset() ? "factor" : "edge");
        if (hasX)
            element.setX(layout.getX());
        if (hasY)
            element.setY(layout.getY());
        if (hasWidth)
            element.setWidth(layout.getWidth());
        if (hasHeight)
            element.setHeight(layout.getHeight());
    }
}
