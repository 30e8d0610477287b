package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.svgdom.SvgElement;

/** An SVG {@code <textPath>} element: text set along the path its href names. */
public class TextPathElement extends SvgElement {
    public TextPathElement() {
        super("textPath");
    }
}
