package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.svgdom.SvgElement;

/** An SVG link element ({@code <a>}): a container whose children are drawn as if it were a group. */
public class AnchorElement extends SvgElement {
    public AnchorElement() {
        super("a");
    }
}
