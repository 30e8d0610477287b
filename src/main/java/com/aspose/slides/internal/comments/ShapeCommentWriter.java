package com.aspose.slides.internal.comments;

import com.aspose.slides.internal.dispatch.HandlerBase;

/** Writes a shape comment: a node labelled "shape" carrying the comment's data. */
public class ShapeCommentWriter extends CommentWriter {
    public ShapeCommentWriter(HandlerBase dispatcher) {
        super(dispatcher);
    }

    @Override
    protected String getLabel() {
        return "shape";
    }
}
