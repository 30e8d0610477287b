package com.aspose.slides;

/**
 * How one render of a shape or slide is made: set by the caller (thumbnail, image, SVG) before
 * the render and handed to the FormatContext. The defaults make a bitmap render at screen
 * resolution that keeps the cropped parts of pictures. DrawOptions adds what only a whole slide
 * has (background, outline, crop to the slide).
 */
class RenderSettings
{
    /**
     * The drawing goes to an SVG writer rather than a bitmap.
     */
    boolean svgExport;

    /**
     * Drop the cropped-away parts of pictures from the output.
     */
    boolean deletePicturesCroppedAreas;

    /**
     * Resolution that pictures are prepared at.
     */
    int dpi = 96;

    RenderSettings()
    {
    }
}
