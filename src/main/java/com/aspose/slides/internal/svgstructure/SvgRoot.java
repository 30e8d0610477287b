package com.aspose.slides.internal.svgstructure;

/** The outermost svg element of a document. */
public class SvgRoot extends SvgStructureElement {
    public SvgRoot() {
        super("svg");
    }
}
