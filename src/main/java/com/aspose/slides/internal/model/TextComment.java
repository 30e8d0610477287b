package com.aspose.slides.internal.model;

/** A comment record carrying text data. */
public class TextComment extends CommentRecord {
    public TextComment(byte[] data) {
        super(data);
    }
}
