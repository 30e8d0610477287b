package com.aspose.slides.internal.comments;

import com.aspose.slides.internal.dispatch.HandlerBase;

/** Writes a clip comment: a node labelled "clip" carrying the comment's data. */
public class ClipCommentWriter extends CommentWriter {
    public ClipCommentWriter(HandlerBase dispatcher) {
        super(dispatcher);
    }

    @Override
    protected String getLabel() {
        return "clip";
    }
}
