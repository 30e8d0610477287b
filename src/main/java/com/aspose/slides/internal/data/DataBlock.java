package com.aspose.slides.internal.data;

import com.aspose.slides.internal.io.ImageStream;

/** A block of data held in memory, handed out as bytes or as a stream. */
public interface DataBlock {
    /** The data; callers must not change the array. */
    byte[] toBytes();

    /** A new read-only stream over the data, positioned at its start. */
    ImageStream toStream();
}
