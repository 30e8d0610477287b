package com.aspose.slides.internal.model;

/** A comment record carrying group data. */
public class GroupComment extends CommentRecord {
    public GroupComment(byte[] data) {
        super(data);
    }
}
