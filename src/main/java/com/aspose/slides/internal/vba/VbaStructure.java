package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

/** A part of a VBA project stream that reads itself from and writes itself to binary data. */
public abstract class VbaStructure {
    abstract void read(ImageDataReader imageDataReader);

    abstract void write(ImageWriter imageWriter);
}
