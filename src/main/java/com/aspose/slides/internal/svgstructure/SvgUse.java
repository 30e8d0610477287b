package com.aspose.slides.internal.svgstructure;

/** A use element, which draws a copy of the element its href names. */
public class SvgUse extends SvgStructureElement {
    public SvgUse() {
        super("use");
    }
}
