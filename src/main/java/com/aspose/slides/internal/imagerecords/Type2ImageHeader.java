package com.aspose.slides.internal.imagerecords;

/**
 * Header of an image record of type 2.
 */
public class Type2ImageHeader extends ImageHeader
{
    @Override
    public int getImageType()
    {
        return 2;
    }
}
