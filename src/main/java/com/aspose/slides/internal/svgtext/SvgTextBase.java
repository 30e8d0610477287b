package com.aspose.slides.internal.svgtext;

import com.aspose.slides.internal.svgdom.SvgElement;

/**
 * A text or tspan element: a {@link TextStyle} that can be cloned with its text and index.
 */
public abstract class SvgTextBase extends TextStyle {
    protected SvgTextBase(String tagName) {
        this.tagName = tagName;
    }

    /** A deep copy of this element and its children, without parent. */
    public SvgTextBase cloneNode() {
        return (SvgTextBase) copy();
    }

    @Override
    protected void copyInto(SvgElement target) {
        super.copyInto(target);
        ((TextStyle) target).setText(getText());
        ((TextStyle) target).setIndex(getIndex());
    }
}
