package com.aspose.slides.internal.pagelabels;

import com.aspose.slides.internal.pdfwriter.WriterContext;

/**
 * A nested page-label node: its own indirect object with a /Nums array, referenced from the
 * entry of the tree that created it.
 */
public class PageLabelNode extends PageLabelTree {
    public PageLabelNode(WriterContext context) {
        super(context);
    }
}
