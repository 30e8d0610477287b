package com.aspose.slides.internal.svgstructure;

/** A pattern paint server: its tile, placed by x, y, width and height, repeats over the fill. */
public class SvgPattern extends SvgStructureElement {
    public SvgPattern() {
        super("pattern");
    }

    public void setPatternTransform(String value) {
        attributes.setAttribute("patternTransform", value);
    }
}
