package com.aspose.slides.internal.image;

import com.aspose.slides.internal.imagerecords.ImageHeader;
import com.aspose.slides.internal.imagerecords.Type1ImageHeader;
import com.aspose.slides.internal.io.ImageWriter;

/**
 * Writes the data of an image record of type 1: one block whose size is the first length (the
 * second length, kept for type 2, is not used by this layout).
 */
public class Type1ImageDataReader extends ImageDataProcessor
{
    private final Type1ImageHeader presetHeader;
    private final int length;
    private final int secondLength;

    public Type1ImageDataReader(Type1ImageHeader presetHeader, int length, int secondLength)
    {
        this.presetHeader = presetHeader;
        this.length = length;
        this.secondLength = secondLength;
    }

    public final int getSecondLength()
    {
        return secondLength;
    }

    public void write(ImageHeader header, ImageWriter imageWriter)
    {
        selectHeader(presetHeader, header, 1);
        skipBlock(imageWriter, length);
    }
}
