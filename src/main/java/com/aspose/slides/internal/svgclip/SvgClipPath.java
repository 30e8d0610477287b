package com.aspose.slides.internal.svgclip;

import com.aspose.slides.internal.svgstructure.SvgStructureElement;

/** A clipPath element; the union of its children is the clipping region. */
public class SvgClipPath extends SvgStructureElement {
    public SvgClipPath() {
        super("clipPath");
    }
}
