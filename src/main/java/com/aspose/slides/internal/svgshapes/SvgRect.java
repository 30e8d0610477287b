package com.aspose.slides.internal.svgshapes;

import com.aspose.slides.internal.svgstructure.SvgStructureElement;

/** A rect element, placed by x, y, width and height. */
public class SvgRect extends SvgStructureElement {
    public SvgRect() {
        super("rect");
    }
}
