package com.aspose.slides.internal.pagelabels;

/** One /Nums value of a page-label tree: the text written for it and, for number labels, its node. */
public class PageLabelEntry {
    private final String value;
    private final PageLabelNode node;

    public PageLabelEntry(String value, PageLabelNode node) {
        this.value = value;
        this.node = node;
    }

    /** What is written after the key: a label or the reference of the node. */
    public final String getValue() {
        return value;
    }

    /** Null for plain labels. */
    public final PageLabelNode getNode() {
        return node;
    }
}
