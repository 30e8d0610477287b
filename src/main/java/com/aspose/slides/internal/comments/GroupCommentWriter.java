package com.aspose.slides.internal.comments;

import com.aspose.slides.internal.dispatch.HandlerBase;

/** Writes a group comment: a node labelled "group" carrying the comment's data. */
public class GroupCommentWriter extends CommentWriter {
    public GroupCommentWriter(HandlerBase dispatcher) {
        super(dispatcher);
    }

    @Override
    protected String getLabel() {
        return "group";
    }
}
