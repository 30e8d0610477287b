/*
 * Builds an SVG ellipse element for writing: the constructor fixes the tag name through
 * SvgStructureElement, and each setter writes one SvgLength as text to its attribute.
 */
package com.aspose.slides.internal.svgshapes;

import com.aspose.slides.internal.svgstructure.SvgStructureElement;
import com.aspose.slides.internal.svgtypes.SvgLength;

/** An ellipse element, placed by its centre (cx, cy) and radii (rx, ry). */
public class SvgEllipse extends SvgStructureElement {
    public SvgEllipse() {
        super("ellipse");
    }

    /**
     * The value is not checked, so a null length throws when toString is called on it.
     */
    public void setCx(SvgLength value) {
        attributes.setAttribute("cx", value.toString());
    }

    public void setCy(SvgLength value) {
        attributes.setAttribute("cy", value.toString());
    }

    public void setRx(SvgLength value) {
        attributes.setAttribute("rx", value.toString());
    }

    public void setRy(SvgLength value) {
        attributes.setAttribute("ry", value.toString());
    }
}
