package com.aspose.slides.internal.image;

import com.aspose.slides.internal.imagerecords.ImageHeader;
import com.aspose.slides.internal.imagerecords.Type2ImageHeader;
import com.aspose.slides.internal.io.ImageWriter;

/**
 * Writes the data of an image record of type 2, whose stored size is the second length; with a
 * preset header both lengths are the same.
 */
public class Type2ImageDataReader extends ImageDataProcessor
{
    private final Type2ImageHeader presetHeader;
    private final int length;
    private final int secondLength;

    public Type2ImageDataReader(Type2ImageHeader presetHeader, int length, int secondLength)
    {
        this.presetHeader = presetHeader;
        this.length = length;
        this.secondLength = secondLength;
    }

    public final int getLength()
    {
        return length;
    }

    public void write(ImageHeader header, ImageWriter imageWriter)
    {
        selectHeader(presetHeader, header, 2);
        skipBlock(imageWriter, secondLength);
    }
}
