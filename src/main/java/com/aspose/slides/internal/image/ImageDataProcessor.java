package com.aspose.slides.internal.image;

import com.aspose.slides.internal.errors.InvalidFormatException;
import com.aspose.slides.internal.imagerecords.ImageHeader;
import com.aspose.slides.internal.io.ImageWriter;

/**
 * Base of the writers of image record data: picks the header that describes the data and moves
 * the output over the data block that follows it.
 */
public abstract class ImageDataProcessor
{
    /**
     * The header that describes the data: the preset one when given, else the record's own. It
     * must be of the expected image type.
     */
    protected static ImageHeader selectHeader(ImageHeader preset, ImageHeader own, int expectedType)
    {
        ImageHeader header = preset != null ? preset : own;
        if (header == null || header.getImageType() != expectedType)
        {
            throw new InvalidFormatException("Image data of type " + expectedType + " needs a header of that type.");
        }
        return header;
    }

    /** Moves the output forward over a data block of the given length from its current position. */
    protected static void skipBlock(ImageWriter imageWriter, int length)
    {
        if (length < 0)
        {
            throw new InvalidFormatException("Negative image data length: " + length);
        }
        imageWriter.getStream().seek(length, 1);
    }
}
