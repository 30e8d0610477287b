/*
 * Builds an SVG linearGradient element: SvgGradient takes the tag name and can add gradientUnits,
 * and each setter writes one SvgLength as text.
 */
package com.aspose.slides.internal.svgstructure;

import com.aspose.slides.internal.svgtypes.SvgLength;

/** A linear gradient, running from (x1, y1) to (x2, y2). */
public class SvgLinearGradient extends SvgGradient {
    public SvgLinearGradient() {
        super("linearGradient");
    }

    /**
     * Each endpoint is stored at once as an attribute string, since the class keeps no fields of
     * its own.
     */
    public void setX1(SvgLength value) {
        attributes.setAttribute("x1", value.toString());
    }

    public void setY1(SvgLength value) {
        attributes.setAttribute("y1", value.toString());
    }

    public void setX2(SvgLength value) {
        attributes.setAttribute("x2", value.toString());
    }

    public void setY2(SvgLength value) {
        attributes.setAttribute("y2", value.toString());
    }
}
