package com.aspose.slides.internal.serialization;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io.ImageWriter;

/** Writes the tag that opens a record: an unsigned 32-bit little-endian value (4 bytes). */
public final class TagSerializer {
    /** The number of bytes a tag takes in the stream. */
    public static final int SIZE = 4;

    private TagSerializer() {
    }

    public static void write(int tag, ImageWriter writer) {
        if (writer == null) {
            throw new ArgumentNullException("writer");
        }
        writer.writeUInt32(tag & 0xFFFFFFFFL);
    }
}
