package com.aspose.slides.internal.svgpaths;

import com.aspose.slides.internal.svgstructure.SvgStructureElement;

/** A path element; its outline is the path data in the d attribute. */
public class SvgPath extends SvgStructureElement {
    public SvgPath() {
        super("path");
    }

    public void setPathData(String value) {
        attributes.setAttribute("d", value);
    }
}
