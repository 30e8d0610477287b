package com.aspose.slides.internal.svgtext;

/**
 * The SVG text element: a text element, the container of the runs of one text block.
 */
public class SvgText extends SvgTextBase {
    public SvgText() {
        super("text");
    }
}
