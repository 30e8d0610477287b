package com.aspose.slides.internal.model;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * A comment record of a metafile: private data that a writer of its kind (text, shape, group,
 * clip) turns into output. The data are kept as read.
 */
public abstract class CommentRecord implements Operand {
    private final byte[] data;

    protected CommentRecord(byte[] data) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        this.data = data.clone();
    }

    /** A copy of the comment's data. */
    public byte[] getData() {
        return data.clone();
    }

    public int getSize() {
        return data.length;
    }
}
