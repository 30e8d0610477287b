package com.aspose.slides.internal.svgtext;

/**
 * The SVG tspan element: a tspan element, one run of text with its own position and style.
 */
public class SvgTspan extends SvgTextBase {
    public SvgTspan() {
        super("tspan");
    }
}
