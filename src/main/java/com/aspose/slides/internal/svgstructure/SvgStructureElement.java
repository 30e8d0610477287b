package com.aspose.slides.internal.svgstructure;

import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgtypes.SvgAspectRatio;
import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.internal.svgtypes.SvgNumber;
import com.aspose.slides.internal.svgtypes.SvgViewBox;

/**
 * An element of an SVG document being written, with setters for the presentation attributes the
 * slide renderers set. The coded attributes take their values in the order the SVG specification
 * lists them: text-rendering 0 auto, 1 optimizeSpeed, 2 optimizeLegibility, 3
 * geometricPrecision; direction 0 ltr, 1 rtl; overflow 0 visible, 1 hidden, 2 scroll, 3 auto.
 */
public class SvgStructureElement extends SvgElement {
    private static final String[] TEXT_RENDERING = {"auto", "optimizeSpeed", "optimizeLegibility", "geometricPrecision"};
    private static final String[] DIRECTION = {"ltr", "rtl"};
    private static final String[] OVERFLOW = {"visible", "hidden", "scroll", "auto"};

    // Flags the builder sets on gradients, patterns and markers; 0, the only value set, is none.
    private int flags;

    public SvgStructureElement(String tagName) {
        super(tagName);
    }

    public void setFlags(int value) {
        flags = value;
    }

    public void setX(SvgLength value) {
        attributes.setAttribute("x", value.toString());
    }

    public void setY(SvgLength value) {
        attributes.setAttribute("y", value.toString());
    }

    public void setWidth(SvgLength value) {
        attributes.setAttribute("width", value.toString());
    }

    public void setHeight(SvgLength value) {
        attributes.setAttribute("height", value.toString());
    }

    public void setTransform(String value) {
        attributes.setAttribute("transform", value);
    }

    /** The element a use or an anchor points at; written as xlink:href. */
    public void setHref(String value) {
        attributes.setAttribute("xlink:href", value);
    }

    public void setClassName(String value) {
        attributes.setAttribute("class", value);
    }

    public void setViewBox(SvgViewBox value) {
        attributes.setAttribute("viewBox", value.toString());
    }

    public void setPreserveAspectRatio(SvgAspectRatio value) {
        attributes.setAttribute("preserveAspectRatio", value.toString());
    }

    public void setTextRendering(int value) {
        attributes.setAttribute("text-rendering", TEXT_RENDERING[value]);
    }

    public void setDirection(int value) {
        attributes.setAttribute("direction", DIRECTION[value]);
    }

    public void setOverflow(int value) {
        attributes.setAttribute("overflow", OVERFLOW[value]);
    }

    /** Places the element by x, y, width and height as the rectangle gives them. */
    public void setBounds(SvgViewBox value) {
        attributes.setAttribute("x", SvgLength.of(value.getX()).toString());
        attributes.setAttribute("y", SvgLength.of(value.getY()).toString());
        attributes.setAttribute("width", SvgLength.of(value.getWidth()).toString());
        attributes.setAttribute("height", SvgLength.of(value.getHeight()).toString());
    }

    public void setOpacity(SvgNumber value) {
        attributes.setAttribute("opacity", value.toString());
    }

    public boolean hasChildren() {
        return getChildren().count() > 0;
    }
}
