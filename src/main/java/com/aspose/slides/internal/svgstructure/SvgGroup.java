package com.aspose.slides.internal.svgstructure;

/** A group of elements (g). */
public class SvgGroup extends SvgStructureElement {
    public SvgGroup() {
        super("g");
    }
}
