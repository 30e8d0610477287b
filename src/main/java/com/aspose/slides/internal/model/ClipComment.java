package com.aspose.slides.internal.model;

/** A comment record carrying clip data. */
public class ClipComment extends CommentRecord {
    public ClipComment(byte[] data) {
        super(data);
    }
}
