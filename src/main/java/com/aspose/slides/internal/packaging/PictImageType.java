package com.aspose.slides.internal.packaging;

/**
 * Implement to OpenXml* *.pict image types
 * 
 *
 */
public class PictImageType extends ImageType
{
    @Override
    public String getContentType()
    {
        return "image/pict";
    }

    /**
     * Returns file extension.
     * 
     * @return the file extension
     */
    @Override
    public String getExtension()
    {
        // Extension is returned without a leading dot, matching the other image types.
        return "pict";
    }
}
