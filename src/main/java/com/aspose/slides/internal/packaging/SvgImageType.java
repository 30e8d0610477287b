package com.aspose.slides.internal.packaging;

/**
 * Implement to OpenXml* *.svg image types
 * 
 *
 */
public class SvgImageType extends ImageType
{
    @Override
    public String getContentType() {
        // Content type is image/svg exactly as written; the extension below has no dot.
        return "image/svg";
    }

    /**
     * Not special, like PngImageType. PictImageType keeps the inherited value instead.
     */
    @Override
    public boolean isSpecial() {
        return false;
    }


    /**
     * Returns file extension.
     *          
     * @return the file extension
     */
    @Override
    public String getExtension()
    {
        return "svg";
    }
}
