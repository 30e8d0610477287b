package com.aspose.slides.internal.svgtext;

import com.aspose.slides.internal.svgdom.SvgElement;

/**
 * A text child of a text, tspan or altGlyph element. Raw text is markup that is written out as it
 * is; other text is escaped when written.
 */
public class TextNode extends SvgElement {
    private String text;
    private boolean raw;

    public TextNode() {
        super("#text");
    }

    public TextNode(String text, boolean raw) {
        this();
        this.text = text;
        this.raw = raw;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String value) {
        text = value;
    }

    public final boolean isRaw() {
        return raw;
    }

    @Override
    protected void copyInto(SvgElement target) {
        super.copyInto(target);
        ((TextNode) target).text = text;
        ((TextNode) target).raw = raw;
    }
}
