package com.aspose.slides;

import com.aspose.slides.internal.odf.DrawingPageProperties;
import com.aspose.slides.internal.odf.GraphicProperties;

/**
 * Where the picture of an ODF bitmap fill is found: the name of the draw:fill-image style that
 * holds its link (draw:fill-image-name) and how the picture covers the area (style:repeat), read
 * from a drawing page's or a graphic style's properties.
 */
class PictureHrefSource
{
    private final String pictureHref;
    private final String repeat;

    PictureHrefSource(DrawingPageProperties properties)
    {
        this.pictureHref = properties.getPictureHref();
        this.repeat = properties.getImageRepeat();
    }

    PictureHrefSource(GraphicProperties properties)
    {
        this.pictureHref = properties.getPictureHref();
        this.repeat = properties.getImageRepeat();
    }

    /** The name of the draw:fill-image style, or null. */
    final String getPictureHref()
    {
        return pictureHref;
    }

    /** style:repeat: "no-repeat", "repeat" or "stretch"; null when absent. */
    final String getRepeat()
    {
        return repeat;
    }
}
