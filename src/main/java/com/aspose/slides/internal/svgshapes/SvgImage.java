package com.aspose.slides.internal.svgshapes;

import com.aspose.slides.internal.svgstructure.SvgStructureElement;

/** An image element: the picture its xlink:href names, placed by x, y, width and height. */
public class SvgImage extends SvgStructureElement {
    public SvgImage() {
        super("image");
    }
}
