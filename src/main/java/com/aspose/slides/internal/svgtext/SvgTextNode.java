package com.aspose.slides.internal.svgtext;

/**
 * The text node as the slide text renderer builds it; see {@link TextNode}.
 */
public class SvgTextNode extends TextNode {
    public SvgTextNode() {
    }

    /** Text that is escaped when written. */
    public SvgTextNode(String text) {
        super(text, false);
    }

    public SvgTextNode(String text, boolean raw) {
        super(text, raw);
    }
}
