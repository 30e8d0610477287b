package com.aspose.slides.internal.util;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageStream;

/** Reads binary values stored most significant byte first (PNG, JPEG and TIFF "MM" data). */
public class BigEndianReader extends ImageDataReader {
    public BigEndianReader(ImageStream stream) {
        super(stream);
    }

    @Override
    public short readInt16() {
        return Short.reverseBytes(super.readInt16());
    }

    @Override
    public int readInt32() {
        return Integer.reverseBytes(super.readInt32());
    }

    @Override
    public long readInt64() {
        return Long.reverseBytes(super.readInt64());
    }
}
