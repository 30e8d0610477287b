package com.aspose.slides.internal.data;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;

/** Makes data blocks. */
public final class DataBlocks {
    private DataBlocks() {
    }

    /** A block over the array (not copied), or null when content is null. */
    public static DataBlock of(final byte[] content) {
        if (content == null) {
            return null;
        }
        return new DataBlock() {
            @Override
            public byte[] toBytes() {
                return content;
            }

            @Override
            public ImageStream toStream() {
                return new MemoryStream(content, false);
            }
        };
    }
}
