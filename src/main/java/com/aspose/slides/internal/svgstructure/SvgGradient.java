package com.aspose.slides.internal.svgstructure;

/** A gradient paint server; its stop children give the colours along it. */
public class SvgGradient extends SvgStructureElement {
    public SvgGradient(String tagName) {
        super(tagName);
    }
}
