package com.aspose.slides.internal.svgelements;

import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.xml.XmlElement;

/**
 * An svg element. Its viewport is the area its percentage width and height refer to: the size of
 * the enclosing svg element, or for the outermost one the size the reader was given (zero when
 * unknown).
 */
public class SvgRootElement extends XmlElement {
    private SizeF viewport = new SizeF(0, 0);

    public SvgRootElement() {
        super("svg");
    }

    public SizeF getViewport() {
        return viewport;
    }

    public void setViewport(SizeF value) {
        viewport = value == null ? new SizeF(0, 0) : value;
    }

    @Override
    protected void copyInto(com.aspose.slides.internal.svgdom.SvgElement target) {
        super.copyInto(target);
        ((SvgRootElement) target).viewport = viewport.copy();
    }
}
