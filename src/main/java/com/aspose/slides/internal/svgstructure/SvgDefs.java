package com.aspose.slides.internal.svgstructure;

/** The definitions (defs) that other elements refer to. */
public class SvgDefs extends SvgStructureElement {
    public SvgDefs() {
        super("defs");
    }
}
