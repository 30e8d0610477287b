package com.aspose.slides.internal.svgstructure;

/** A link (a) around the elements it holds. */
public class SvgAnchor extends SvgStructureElement {
    public SvgAnchor() {
        super("a");
    }
}
