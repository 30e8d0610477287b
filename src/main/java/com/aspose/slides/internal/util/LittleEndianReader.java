package com.aspose.slides.internal.util;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageStream;

/** Reads binary values stored least significant byte first (font tables read through it). */
public class LittleEndianReader extends ImageDataReader {
    public LittleEndianReader(ImageStream stream) {
        super(stream);
    }
}
