package com.aspose.slides.internal.imagerecords;

/**
 * Header of an image record of type 1.
 */
public class Type1ImageHeader extends ImageHeader
{
    @Override
    public int getImageType()
    {
        return 1;
    }
}
