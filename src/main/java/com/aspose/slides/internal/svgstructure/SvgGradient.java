package com.aspose.slides.internal.svgstructure;

/** A gradient paint server; its stop children give the colours along it. */
public class SvgGradient extends SvgStructureElement {
    /** gradientUnits values, numbered from 1 as the odf reader's GradientUnits numbers them. */
    private static final String[] UNITS = {"userSpaceOnUse", "objectBoundingBox"};

    public SvgGradient(String tagName) {
        super(tagName);
    }

    /** The gradientUnits attribute: 1 userSpaceOnUse, 2 objectBoundingBox. */
    public void setUnits(int value) {
        attributes.setAttribute("gradientUnits", UNITS[value - 1]);
    }
}
