package com.aspose.slides.internal.imagerecords;

/**
 * The header that tells how the data of an image record is laid out; its kind is the image
 * type of the record (1 or 2).
 */
public abstract class ImageHeader
{
    public abstract int getImageType();
}
