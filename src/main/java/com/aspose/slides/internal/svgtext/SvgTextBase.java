package com.aspose.slides.internal.svgtext;

import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.values.NumberList;

/**
 * A text or tspan element: a {@link TextStyle} that can be cloned with its text and index.
 */
public abstract class SvgTextBase extends TextStyle {
    protected SvgTextBase(String tagName) {
        this.tagName = tagName;
    }

    /** Keeps white space as written (xml:space="preserve"), or drops the setting. */
    public final void setPreserveSpace(boolean preserve) {
        setXmlSpace(preserve);
    }

    /** The x positions of the glyphs. */
    public final NumberList getXList() {
        return getX();
    }

    /** The y positions of the glyphs. */
    public final NumberList getYList() {
        return getY();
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
