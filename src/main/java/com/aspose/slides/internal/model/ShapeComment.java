package com.aspose.slides.internal.model;

/** A comment record carrying shape data. */
public class ShapeComment extends CommentRecord {
    public ShapeComment(byte[] data) {
        super(data);
    }
}
