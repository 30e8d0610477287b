package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.MemoryStream;

/**
 * Atom of type 61762 (0xF142); its instance tells which kind of data it carries. The body is kept
 * as read.
 */
public class SubRecord extends Record {
    public SubRecord() {
        super(61762);
    }

    public SubRecord(short instance) {
        this();
        getHeader().setInstance(instance);
    }

    /**
     * The kind of value, from the first byte of the body (0 Boolean, 1 integer, 2 float, 3
     * string); -1 for an empty body.
     */
    public int getSubType() {
        byte[] body = getRawData();
        if (body.length == 0) {
            MemoryStream stream = new MemoryStream();
            writeTo(new ImageWriter(stream));
            body = stream.toArray();
        }
        return body.length == 0 ? -1 : body[0] & 0xFF;
    }
}
