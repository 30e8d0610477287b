/*
 * Describes PNG image parts, with the image/png content type and the png extension; it is not
 * special, unlike the base image type.
 */
package com.aspose.slides.internal.packaging;

/**
 * Implement to OpenXml* *.png image types
 * 
 *
 */
public class PngImageType extends ImageType
{
    @Override
    public String getContentType() {
        return "image/png";
    }

    @Override
    public boolean isSpecial() {
        return false;
    }


    @Override
    public String getExtension()
    {
        return "png";
    }
}
